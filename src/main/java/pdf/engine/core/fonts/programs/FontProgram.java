package pdf.engine.core.fonts.programs;

/**
 * A font program read from a font record.
 */
public abstract class FontProgram
{
	private final FontRecord record;

	protected FontProgram(FontRecord record)
	{
		this.record = record;
	}

	public FontRecord getRecord()
	{
		return record;
	}

	/**
	 * 0 for TrueType outlines, 2 for CFF outlines.
	 */
	public abstract int getFormat();

	public abstract String getPostScriptName();

	/**
	 * The key a document shares the program's font file under: its PostScript name.
	 */
	public Object getObjectKey()
	{
		return getPostScriptName();
	}
}
