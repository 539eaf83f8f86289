package geo.layer.imaging.model;

/**
 * One entry of a TIFF image file directory: the tag id, the field type and the values.
 */
public abstract class TiffTag
{
	public static final int ASCII = 2;
	public static final int SHORT = 3;
	public static final int LONG = 4;
	public static final int RATIONAL = 5;

	private final int tagId;

	protected TiffTag(int tagId)
	{
		this.tagId = tagId;
	}

	public final int getTagId()
	{
		return tagId;
	}

	/**
	 * The TIFF field type code, for example 3 for SHORT.
	 */
	public abstract int getType();

	/**
	 * The values; numeric tags give them as an array (CollectionUtils2), null when unset.
	 */
	public abstract Object getValue();

	/**
	 * A copy that shares no values with this tag.
	 */
	public abstract TiffTag copy();
}
