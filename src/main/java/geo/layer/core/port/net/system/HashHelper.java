package geo.layer.core.port.net.system;

public class HashHelper
{
	/**
	 * The .NET Int64 hash: the low half XOR the high half.
	 */
	public static int hashLong(long value)
	{
		return (int) value ^ (int) (value >> 32);
	}
}
