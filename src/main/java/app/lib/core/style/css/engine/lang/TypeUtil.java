/*
 * Two type codes match only when the two short values are equal.
 */
package app.lib.core.style.css.engine.lang;

public final class TypeUtil
{
	public static boolean sameType(short a, short b)
	{
		return a == b;
	}
}
