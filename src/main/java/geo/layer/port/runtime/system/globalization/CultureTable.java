package geo.layer.port.runtime.system.globalization;

import java.util.Locale;

/**
 * A culture's text rules (.NET TextInfo). sortKey is the culture's lower-case form of a string,
 * so strings that differ only in case share it.
 */
public class CultureTable
{
	private final Locale culture;

	public CultureTable(Locale culture)
	{
		this.culture = culture;
	}

	public Locale getTableCulture()
	{
		return culture;
	}

	public String sortKey(String s)
	{
		return s.toLowerCase(culture);
	}
}
