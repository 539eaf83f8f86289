package geo.layer.text.fonts.core;

/**
 * Writes a font from the tables of a source font; write() says which tables.
 */
public abstract class SfntTableWriter
{
	protected FontFile fontFile;

	protected SubsetSink sink;

	protected TableRecord tables;

	protected TableSet tableSet;

	protected abstract void write();

	public final SubsetSink run()
	{
		write();
		return sink;
	}

	/**
	 * Reads the table with the tag into table, through the directory of the table's set. A missing
	 * table is skipped unless required.
	 */
	static void writeTable(String tag, TableData table, FontReader reader, boolean required)
	{
		TableDirectory.Entry entry = table.getOwner().getRecords().find(tag, required);
		if (entry == null)
			return;
		reader.seek(entry.offset);
		table.setBytes(entry.tag, reader.readBytes(entry.length));
	}
}
