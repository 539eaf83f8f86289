package lib.docs.core.common.system.base;

public final class ByteFormatter
{
	private ByteFormatter()
	{
	}

	/**
	 * Two hex digits a byte, joined by dashes: 0A-1B (.NET BitConverter.ToString).
	 */
	public static String format(byte[] data)
	{
		StringBuilder out = new StringBuilder();
		for (byte b : data)
		{
			out.append(out.length() == 0 ? "" : "-").append(String.format("%02X", b & 0xff));
		}
		return out.toString();
	}
}
