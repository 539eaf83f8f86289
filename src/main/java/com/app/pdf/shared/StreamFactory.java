package com.app.pdf.shared;

public final class StreamFactory
{
	private StreamFactory()
	{
	}

	/**
	 * The text without the trailing run of c.
	 */
	public static String trimEnd(String text, char c)
	{
		int end = text.length();
		while (end > 0 && text.charAt(end - 1) == c)
		{
			end--;
		}
		return text.substring(0, end);
	}
}
