/*
 * Repeats a character count times; a negative count throws IllegalArgumentException.
 */
package pdf.lib.core.text;

public final class StreamFactory
{
	private StreamFactory()
	{
	}

	public static String repeat(char c, int count)
	{
		return String.valueOf(c).repeat(count);
	}
}
