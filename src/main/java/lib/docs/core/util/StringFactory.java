/*
 * Builds a String from a char array.
 */
package lib.docs.core.util;

public final class StringFactory
{
	private StringFactory()
	{
	}

	public static String fromChars(char[] chars)
	{
		return new String(chars);
	}
}
