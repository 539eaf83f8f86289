/*
 * Keeps a source font's directory and one TableData per normalised tag, each created lazily on
 * first request. records stays null until readDirectory runs, so getRecords returns null before
 * that.
 */
package geo.layer.text.fonts.core;

import java.util.Map;
import java.util.TreeMap;

/**
 * The directory of a source font and the tables read from it, one TableData per tag.
 */
public class TableSet
{
	private TableDirectory records;

	private final Map<String, TableData> tables = new TreeMap<String, TableData>();

	void readDirectory(int count)
	{
		records = new TableDirectory(count);
	}

	TableDirectory getRecords()
	{
		return records;
	}

	Iterable<TableData> tables()
	{
		// Yields every entry created so far, including those whose bytes are still null.
		return tables.values();
	}

	private TableData table(String tag)
	{
		// key() drops trailing spaces and lowercases, so "cvt " and "CVT" share one entry, and
		// repeated getter calls return the same object.
		return tables.computeIfAbsent(TableDirectory.key(tag), k -> new TableData(this));
	}

	TableData getCff()
	{
		return table("cff");
	}

	TableData getCmap()
	{
		return table("cmap");
	}

	TableData getHead()
	{
		return table("head");
	}

	TableData getMaxp()
	{
		return table("maxp");
	}

	TableData getHhea()
	{
		return table("hhea");
	}

	TableData getHmtx()
	{
		return table("hmtx");
	}

	TableData getOs2()
	{
		return table("os/2");
	}

	TableData getName()
	{
		return table("name");
	}

	TableData getPost()
	{
		return table("post");
	}

	TableData getLoca()
	{
		return table("loca");
	}

	TableData getGlyf()
	{
		return table("glyf");
	}

	TableData getCvt()
	{
		return table("cvt");
	}

	TableData getFpgm()
	{
		return table("fpgm");
	}

	TableData getPrep()
	{
		return table("prep");
	}
}
