package app.pdf.core.util;

public final class StreamFactory
{
	private StreamFactory()
	{
	}

	/**
	 * String.IndexOf with a .NET StringComparison code (4 Ordinal); the odd codes ignore case.
	 */
	public static int indexOf(String text, String value, short comparison)
	{
		if (comparison % 2 == 1)
			return text.toLowerCase().indexOf(value.toLowerCase());
		return text.indexOf(value);
	}
}
