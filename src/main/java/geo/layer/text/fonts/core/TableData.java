/*
 * Holds one table's tag and bytes for its TableSet. setBytes replaces both at once, which is how
 * SubsetSink.finish stores rewritten tables.
 */
package geo.layer.text.fonts.core;

/**
 * The bytes of one table, null until read.
 */
public class TableData
{
	private final TableSet owner;

	private String tag;

	private byte[] bytes;

	TableData(TableSet owner)
	{
		this.owner = owner;
	}

	TableSet getOwner()
	{
		return owner;
	}

	String getTag()
	{
		return tag;
	}

	public byte[] getBytes()
	{
		return bytes;
	}

	void setBytes(String tag, byte[] bytes)
	{
		this.tag = tag;
		this.bytes = bytes;
	}
}
