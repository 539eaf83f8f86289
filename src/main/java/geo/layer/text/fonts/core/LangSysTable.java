package geo.layer.text.fonts.core;

/**
 * A language system: its required feature (0xFFFF for none) and its feature indexes.
 */
public class LangSysTable extends OpenTypeTable
{
	private int requiredFeature;

	private int[] features;

	LangSysTable(long offset, String tag)
	{
		super(offset, tag);
	}

	@Override
	void readScriptList(FontReader reader, Class<? extends Object> type)
	{
		// The first field (lookupOrder) is reserved.
		reader.seek(baseOffset + 2);
		requiredFeature = reader.readU16();
		features = new int[reader.readU16()];
		for (int i = 0; i < features.length; i++)
			features[i] = reader.readU16();
	}
}
