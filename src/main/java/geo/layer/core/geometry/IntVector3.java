/*
 * Mutable triple of ints with value equality and copying. copy builds a fresh instance and fills
 * it through copyInto, which duplicate and copyFrom also reuse.
 */
package geo.layer.core.geometry;

import geo.layer.runtime.core.lang.system.FormatUtil;

public final class IntVector3 extends geo.layer.core.common.lang.copy.CloneableIterator<IntVector3> {

	private int x;

	private int y;

	private int z;

	public IntVector3() {
	}

	public final void setX(int x) {
		this.x = x;
	}

	public final int getY() {
		return y;
	}

	@Override
	public final boolean equals(Object obj) {

		if (FormatUtil.checkIdentity(null, obj))
			return false;

		if (FormatUtil.checkIdentity(this, obj))
			return true;

		if (!(obj instanceof IntVector3))
			return false;

		IntVector3 other = (IntVector3) obj;

		return other.x == this.x && other.y == this.y && other.z == this.z;
	}

	@Override
	public final int hashCode() {
		// XOR makes permutations collide, e.g. (1,2,3) and (3,2,1) both hash to 0; this stays
		// consistent with equals but spreads poorly.
		return x ^ y ^ z;
	}

	public final int getZ() {
		return z;
	}

	public final void setZ(int z) {
		this.z = z;
	}

	@Override
	public final Object duplicate() {
		return copy();
	}

	public final IntVector3 copy() {

		IntVector3 newInstance = new IntVector3();
		copyInto(newInstance);

		return newInstance;
	}

	/**
	 * Overwrites all three fields of target, which must not be null.
	 */
	public final void copyInto(IntVector3 target) {

		target.x = this.x;
		target.y = this.y;
		target.z = this.z;
	}

	@Override
	public final void copyFrom(Object source) {
		// The cast throws ClassCastException for any source that is not an IntVector3.
		copyInto((IntVector3) source);
	}

	public final void setY(int y) {
		this.y = y;
	}

	public final int getX() {
		return x;
	}
}
