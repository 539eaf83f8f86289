package geo.layer.text.fonts.core;

/**
 * An OpenType layout table read from its offset in the font; the tag names the script, language or
 * feature it belongs to.
 */
public abstract class OpenTypeTable
{
	final long baseOffset;

	private final String tag;

	OpenTypeTable(long offset, String tag)
	{
		this.baseOffset = offset;
		this.tag = tag;
	}

	public String getTag()
	{
		return tag;
	}

	/**
	 * Reads the table from its offset; type is the class it is read as.
	 */
	abstract void readScriptList(FontReader reader, Class<? extends Object> type);
}
