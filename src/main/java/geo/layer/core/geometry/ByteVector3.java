/*
 * Holds three bytes that can be packed into one byte and unpacked again, with value equality and
 * copying through the duplicate and copyFrom contract. The one-byte constructor splits a packed
 * byte into x and y and keeps the byte itself in z, while the two-byte constructor derives z from
 * packToByte.
 */
package geo.layer.core.geometry;

import geo.layer.runtime.core.lang.system.FormatUtil;

public final class ByteVector3 extends geo.layer.core.common.lang.copy.CloneableIterator<ByteVector3> {

	private byte x;

	private byte y;

	private byte z;

	public ByteVector3() {
	}

	// x comes from the upper nibble, y from the lowest two bits; z keeps the packed byte
	public ByteVector3(byte packed) {

		// Masking first makes the shift unsigned, so packed 0xB7 gives value 183, x = 11 and y =
		// 3; bits 2 and 3 end up in neither x nor y.
		int value = packed & 0xFF;

		this.x = (byte) (value >> 4);
		this.y = (byte) (value & 0x03);
		this.z = packed;
	}

	public ByteVector3(byte x, byte y) {

		this.x = x;
		this.y = y;
		this.z = packToByte();
	}

	public final byte packToByte() {
		// Puts x in the high nibble and ORs y below it unshifted, so x = 2 and y = 5 give 0x25; a
		// y above 15 overlaps x's bits, and x bits above the nibble are cut off by the byte cast.
		return (byte) ((this.x & 0xFF) << 4 | (this.y & 0xFF));
	}

	@Override
	public final boolean equals(Object obj) {

		if (FormatUtil.checkIdentity(null, obj))
			return false;

		if (FormatUtil.checkIdentity(this, obj))
			return true;

		if (!(obj instanceof ByteVector3))
			return false;

		ByteVector3 other = (ByteVector3) obj;

		return other.x == this.x && other.y == this.y && other.z == this.z;
	}

	@Override
	public final int hashCode() {
		// z, x and y each sit in their own byte lane of the int, so distinct triples always give
		// distinct hashes.
		return ((z & 0xFF) << 16) | ((x & 0xFF) << 8) | (y & 0xFF);
	}

	@Override
	public final Object duplicate() {

		ByteVector3 newInstance = new ByteVector3();
		copyInto(newInstance);

		return newInstance;
	}

	public final void copyInto(ByteVector3 target) {

		target.x = this.x;
		target.y = this.y;
		target.z = this.z;
	}

	public final byte getZByte() {
		return z;
	}

	@Override
	public final void copyFrom(Object source) {
		copyInto((ByteVector3) source);
	}
}
