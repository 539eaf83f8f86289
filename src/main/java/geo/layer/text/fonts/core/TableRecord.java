package geo.layer.text.fonts.core;

/**
 * The source font of a subset and the tables read from it.
 */
public class TableRecord
{
	private final FontFile header;

	private final TableSet tableSet = new TableSet();

	public TableRecord(FontFile header)
	{
		this.header = header;
	}

	public FontFile getHeader()
	{
		return header;
	}

	public TableSet getTableSet()
	{
		return tableSet;
	}
}
