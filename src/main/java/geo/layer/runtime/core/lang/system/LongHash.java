package geo.layer.runtime.core.lang.system;

public final class LongHash
{
	/**
	 * Int64.GetHashCode: the low half XOR the high half.
	 */
	public static int hash(long value)
	{
		return (int) value ^ (int) (value >> 32);
	}
}
