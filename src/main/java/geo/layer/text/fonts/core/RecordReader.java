package geo.layer.text.fonts.core;

import geo.layer.text.fonts.common.base.collections.generic.TagEntry;
import java.util.ArrayList;
import java.util.List;

final class RecordReader
{
	private RecordReader()
	{
	}

	/**
	 * Reads count records of a 4-byte tag and a 16-bit offset, as tag/offset (Long) pairs.
	 */
	static Iterable<TagEntry> readList(int count, FontReader reader)
	{
		List<TagEntry> records = new ArrayList<TagEntry>();
		for (int i = 0; i < count; i++)
			records.add(new TagEntry(reader.readTag(4), Long.valueOf(reader.readU16())));
		return records;
	}

	static <T extends OpenTypeTable> T readRecord(T table, FontReader reader, Class<T> type)
	{
		table.readScriptList(reader, type);
		return table;
	}
}
