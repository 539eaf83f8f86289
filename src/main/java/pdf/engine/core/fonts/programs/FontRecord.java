package pdf.engine.core.fonts.programs;

import geo.layer.engine.fonts.FontStream;

/**
 * The data of a font program and the kind it is read as: 0 a font of its own, 1 a TrueType font
 * whose glyphs are chosen by CID, 2 a CFF font.
 */
public class FontRecord
{
	private final int programType;
	private final FontStream stream;

	public FontRecord(int programType, FontStream stream)
	{
		this.programType = programType;
		this.stream = stream;
	}

	public static FontRecord create(FontStream stream, int programType)
	{
		return new FontRecord(programType, stream);
	}

	public int getProgramType()
	{
		return programType;
	}

	public byte[] getData()
	{
		return stream.getData();
	}

	public FontStream getStream()
	{
		return stream;
	}

	/**
	 * The font files the program is read from; this record holds a single one.
	 */
	public FontRecord[] getFontFiles()
	{
		return new FontRecord[] { this };
	}
}
