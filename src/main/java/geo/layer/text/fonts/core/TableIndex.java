package geo.layer.text.fonts.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Where each glyph's record starts, and glyph names to glyph indexes.
 */
final class TableIndex
{
	final CharStringEntry[] records;

	final Map<String, Integer> nameIndex = new HashMap<String, Integer>();

	TableIndex(int count)
	{
		records = new CharStringEntry[count];
	}
}
