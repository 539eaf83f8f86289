package app.pdf.engine.document.io;

public final class ByteMatcher
{
	private ByteMatcher()
	{
	}

	/**
	 * Whether the bytes are exactly the ASCII text.
	 */
	public static boolean matches(byte[] bytes, String text)
	{
		if (bytes == null || bytes.length != text.length())
		{
			return false;
		}
		for (int i = 0; i < bytes.length; i++)
		{
			if (bytes[i] != (byte) text.charAt(i))
			{
				return false;
			}
		}
		return true;
	}
}
