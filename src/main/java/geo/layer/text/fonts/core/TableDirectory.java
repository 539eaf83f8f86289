package geo.layer.text.fonts.core;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The table records of an sfnt directory. Tags are looked up ignoring case and trailing spaces, so
 * "cvt" finds "cvt " and "cff " finds "CFF ".
 */
final class TableDirectory
{
	private final int count;

	private final Map<String, Entry> entries = new TreeMap<String, Entry>();

	TableDirectory(int count)
	{
		this.count = count;
	}

	/**
	 * The number of records the header declares.
	 */
	int getCount()
	{
		return count;
	}

	void add(String tag, long offset, long length)
	{
		entries.put(key(tag), new Entry(tag, offset, length));
	}

	/**
	 * The record of the tag; null when there is none and it is not required.
	 */
	Entry find(String tag, boolean required)
	{
		Entry entry = entries.get(key(tag));
		if (entry == null && required)
			throw new MalformedTableException("missing table " + tag);
		return entry;
	}

	static String key(String tag)
	{
		return tag.replaceAll(" +$", "").toLowerCase(Locale.ROOT);
	}

	static final class Entry
	{
		final String tag;

		final long offset;

		final long length;

		Entry(String tag, long offset, long length)
		{
			this.tag = tag;
			this.offset = offset;
			this.length = length;
		}
	}
}
