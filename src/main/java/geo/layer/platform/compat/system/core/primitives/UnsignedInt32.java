/*
 * UnsignedInt32 is a 32-bit unsigned integer held in a long, which the private constructor masks
 * to its low 32 bits, so results wrap modulo 2^32. The static arithmetic and shift helpers each
 * return a new instance, except increment, which changes its argument in place. Equality and
 * hashing use the stored value, and copy, copyTo and cloneObject duplicate it into another
 * instance.
 */
package geo.layer.platform.compat.system.core.primitives;

import geo.layer.platform.compat.system.core.collections.CloneableIterator;
import geo.layer.runtime.core.lang.system.FormatUtil;

/*
 * 32位无符号整型，内部用long保存数值，以便能表示所有的uint32值
 */
public class UnsignedInt32 extends CloneableIterator<UnsignedInt32>
{
	private long value;

	public UnsignedInt32()
	{
		super();
	}

	/**
	 * Masking makes wrap-around explicit, for example subtract of 0 and 1 gives -1 & 0xffffffff =
	 * 4294967295.
	 */
	private UnsignedInt32(long value)
	{
		this.value = value & 0xffffffffL;
	}

	public static UnsignedInt32 shiftRight(UnsignedInt32 value, int count)
	{
		// The stored value is never negative, so the arithmetic shift brings in zeros as a logical
		// shift would.
		return new UnsignedInt32((value.value >> count));
	}

	public static UnsignedInt32 subtract(UnsignedInt32 left, UnsignedInt32 right)
	{
		return new UnsignedInt32(left.value - right.value);
	}

	public static UnsignedInt32 add(UnsignedInt32 left, UnsignedInt32 right)
	{
		return new UnsignedInt32(left.value + right.value);
	}

	public static UnsignedInt32 increment(UnsignedInt32 value)
	{
		// Mutates and returns the same instance, so other holders of the reference see the new
		// value; 4294967295 wraps to 0.
		value.value = (value.value + 1) & 0xffffffffL;
		return value;
	}

	public static boolean notEquals(UnsignedInt32 left, UnsignedInt32 right)
	{
		return !left.equals(right);
	}

	public static UnsignedInt32 fromInt(int value)
	{
		// For example, -1 becomes 4294967295.
		return new UnsignedInt32(value & 0xffffffffL);
	}

	public static long toLong(UnsignedInt32 value)
	{
		return value.value;
	}

	public static UnsignedInt32 shiftLeft(UnsignedInt32 value, int count)
	{
		// Bits shifted past bit 31 are dropped by the mask, so 0x80000000 shifted left by 1 gives
		// 0.
		return new UnsignedInt32(value.value << count);
	}

	@Override
	public void copyToObject(Object target)
	{
		// A target of any other type causes a ClassCastException.
		copyTo((UnsignedInt32) target);
	}

	public void copyTo(UnsignedInt32 target)
	{
		target.value = this.value;
	}

	public UnsignedInt32 copy()
	{
		UnsignedInt32 result = new UnsignedInt32();
		copyTo(result);
		return result;
	}

	@Override
	public boolean equals(Object value)
	{
		if (FormatUtil.referenceEquals(null, value)) {
			return false;
		}
		if (value instanceof UnsignedInt32) {
			return valueEquals((UnsignedInt32) value);
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// Values above 2^31 - 1 become negative hashes, which is harmless because equal values
		// still hash alike.
		return (int) value;
	}

	public boolean valueEquals(UnsignedInt32 other)
	{
		return this.value == other.value;
	}

	@Override
	public Object cloneObject()
	{
		return copy();
	}
}
