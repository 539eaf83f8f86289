package geo.layer.text.fonts.core;

/**
 * The character map of a TrueType font: each mapped character is reachable by its glyph name
 * (see GlyphVariants.nameOf).
 */
public class CmapTable extends CharacterMap
{
	private final NameLookup nameLookup;

	CmapTable(TrueTypeFont font)
	{
		nameLookup = new NameLookup(font.getTables().getTableIndex().nameIndex);
	}

	public NameLookup getNameLookup()
	{
		return nameLookup;
	}

	@Override
	public GlyphKey lookup(char c)
	{
		String name = GlyphVariants.nameOf(c);
		return nameLookup.containsName(name) ? new EdgeName(name) : null;
	}
}
