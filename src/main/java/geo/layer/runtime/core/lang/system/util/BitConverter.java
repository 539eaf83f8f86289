package geo.layer.runtime.core.lang.system.util;

/**
 * Ints to bytes and back (.NET BitConverter); getBytes is least significant byte first.
 */
public class BitConverter
{
	public static byte[] getBytes(int value)
	{
		return new byte[] { (byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24) };
	}

	public static int toInt32(byte[] bytes, int offset, boolean littleEndian)
	{
		int result = 0;
		for (int i = 0; i < 4; i++)
			result |= (bytes[offset + (littleEndian ? i : 3 - i)] & 0xFF) << (8 * i);
		return result;
	}
}
