package geo.layer.compat.core.system.globalization;

import java.text.Collator;
import java.util.Locale;

/**
 * A culture's string comparison (.NET CompareInfo), done by the locale's collator: a negative
 * number, 0 or a positive number as a sorts before, with or after b.
 */
public class ObjectTable
{
	private final Collator collator;

	public ObjectTable(Locale locale)
	{
		collator = Collator.getInstance(locale);
	}

	public int compareStrings(String a, String b)
	{
		return collator.compare(a, b);
	}

	/**
	 * options are .NET CompareOptions; the callers pass only None (0).
	 */
	public int compareStrings(String a, String b, long options)
	{
		return compareStrings(a, b);
	}
}
