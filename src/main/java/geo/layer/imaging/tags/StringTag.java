package geo.layer.imaging.tags;

import geo.layer.imaging.model.TiffTag;

/**
 * An ASCII tag. Several strings, such as InkNames, are kept separated by NUL characters.
 */
public class StringTag extends TiffTag
{
	private final String value;

	public StringTag(int tagId, String value)
	{
		super(tagId);
		this.value = value;
	}

	@Override
	public int getType()
	{
		return ASCII;
	}

	@Override
	public String getValue()
	{
		return value;
	}

	@Override
	public TiffTag copy()
	{
		return new StringTag(getTagId(), value);
	}
}
