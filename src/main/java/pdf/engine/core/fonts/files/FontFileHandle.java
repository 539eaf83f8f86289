package pdf.engine.core.fonts.files;

import pdf.engine.core.fonts.programs.FontRecord;

/**
 * A font file known by name, with the record of its program.
 */
public class FontFileHandle
{
	private final String name;
	private final FontRecord record;

	public FontFileHandle(String name, FontRecord record)
	{
		this.name = name;
		this.record = record;
	}

	public String getName()
	{
		return name;
	}

	public FontRecord getRecord()
	{
		return record;
	}
}
