package pdf.engine.core.fonts.programs;

import geo.layer.text.fonts.core.Cmap;
import geo.layer.text.fonts.core.FontFile;
import geo.layer.text.fonts.core.TrueTypeFont;

/**
 * An sfnt font program, read by the TrueType reader.
 */
public class TrueTypeProgram extends FontProgram
{
	private final TrueTypeFont font;
	private final boolean cid;

	/**
	 * With cid the program serves a CID font, which maps characters to glyphs by the font's cmap.
	 */
	public TrueTypeProgram(FontRecord record, boolean cid)
	{
		super(record);
		this.font = FontFile.open(record.getData());
		this.cid = cid;
	}

	public TrueTypeFont getFont()
	{
		return font;
	}

	@Override
	public int getFormat()
	{
		return 0;
	}

	@Override
	public String getPostScriptName()
	{
		return font.getPostScriptName();
	}

	/**
	 * The character-to-glyph map of a CID font's program, null for a simple font's.
	 */
	public Cmap getCidMap()
	{
		return cid ? font.getCmap() : null;
	}
}
