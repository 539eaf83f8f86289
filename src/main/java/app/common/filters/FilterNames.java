/*
 * Maps a standard filter type to its /Filter name.
 */
package app.common.filters;

import geo.layer.core.port.net.system.ArgumentOutOfRangeException;

/**
 * The /Filter names of the standard filter types 1 to 10.
 */
public final class FilterNames
{
	private static final String[] NAMES = { "ASCIIHexDecode", "ASCII85Decode", "LZWDecode", "FlateDecode",
			"RunLengthDecode", "CCITTFaxDecode", "JBIG2Decode", "DCTDecode", "JPXDecode", "Crypt" };

	private FilterNames()
	{
	}

	public static String getFilterName(int filterType)
	{
		// Type 0 (no filter) and type 11 (a chain) have no name here and throw.
		if (filterType < 1 || filterType > NAMES.length)
			throw new ArgumentOutOfRangeException("filterType", "No standard filter has type " + filterType + ".");
		// Types count from 1, so type 4 reads NAMES[3], "FlateDecode".
		return NAMES[filterType - 1];
	}
}
