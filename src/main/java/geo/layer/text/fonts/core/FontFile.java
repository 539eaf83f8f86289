package geo.layer.text.fonts.core;

/**
 * An sfnt font file (.ttf, .otf, or the first font of a .ttc) and its table directory.
 */
public class FontFile extends OutlineMarker
{
	private final byte[] data;

	private final long offset;

	private final long version;

	private final TableDirectory directory;

	public FontFile(byte[] data)
	{
		this.data = data;
		FontReader reader = new FontReader(data);
		// A collection lists its fonts' offsets after its 12-byte header.
		offset = data.length >= 16 && "ttcf".equals(reader.readTag(4)) ? FontReader.u32(data, 12) : 0;
		reader.seek(offset);
		version = reader.readU32();
		reader.seek(offset);
		directory = new TableDirectory(reader.readDirectory());
		for (int i = 0; i < directory.getCount(); i++)
		{
			String tag = reader.readTag(4);
			reader.readU32();
			directory.add(tag, reader.readU32(), reader.readU32());
		}
	}

	/**
	 * Reads a font file and its tables.
	 */
	public static TrueTypeFont open(byte[] data)
	{
		TrueTypeFont font = new TrueTypeFont(new FontFile(data));
		font.getTables().load(font.getFontFile());
		return font;
	}

	/**
	 * The font's subsetter, with its own tables read.
	 */
	public static SynchronizedWeightedGraph subsetter(TrueTypeFont font)
	{
		SynchronizedWeightedGraph subsetter = (SynchronizedWeightedGraph) font.createSubsetter();
		subsetter.getTables().load(font.getFontFile());
		return subsetter;
	}

	/**
	 * Writes a font holding glyph 0, the subsetter's glyphs and their components, renumbered.
	 */
	public static byte[] subset(TrueTypeFont font, FontSubsetter subsetter)
	{
		SfntTableWriter writer = new FontSubsetWriter(font.getFontFile(),
				new SubsetSink(subsetter.getEdgeSet()), new TableRecord(font.getFontFile()));
		return writer.run().getBytes();
	}

	public byte[] getBytes()
	{
		return data;
	}

	/**
	 * Where the font's header starts: 0 unless the file is a collection.
	 */
	public long getOffset()
	{
		return offset;
	}

	@Override
	public int getValue()
	{
		return version == 0x4F54544FL ? 1 : 0;
	}

	public int getUnitsPerEm()
	{
		return FontReader.u16(table("head", true), 18);
	}

	/**
	 * The OS/2 fsType licensing bits; 0 (installable) without an OS/2 table.
	 */
	public int getEmbeddingType()
	{
		byte[] os2 = table("OS/2", false);
		return os2 == null ? 0 : FontReader.u16(os2, 8);
	}

	/**
	 * The bytes of the table with the tag, or null when it is absent and not required.
	 */
	byte[] table(String tag, boolean required)
	{
		TableDirectory.Entry entry = directory.find(tag, required);
		if (entry == null)
			return null;
		FontReader reader = new FontReader(data);
		reader.seek(entry.offset);
		return reader.readBytes(entry.length);
	}
}
