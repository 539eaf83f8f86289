/*
 * Forwards to Character.isDefined, which is true when the char has a Unicode assignment.
 */
package app.pdf.core.runtime.base.lang;

public final class CharUtils
{
	private CharUtils()
	{
	}

	public static boolean isDefined(char c)
	{
		return Character.isDefined(c);
	}
}
