/*
 * Holds LONG values in a long array, wide enough for unsigned 32-bit values; getValue wraps the
 * array and copy clones it.
 */
package geo.layer.imaging.tags;

import geo.layer.imaging.model.TiffTag;
import geo.layer.runtime.core.lang.system.CollectionUtils2;

/**
 * A LONG tag: unsigned 32-bit values.
 */
public class LongArrayTag extends TiffTag
{
	private long[] values;

	public LongArrayTag(int tagId)
	{
		super(tagId);
	}

	public final long[] getValues()
	{
		return values;
	}

	/**
	 * Keeps the caller's array itself, so later changes to it show through this tag.
	 */
	public final void setValues(long[] values)
	{
		this.values = values;
	}

	@Override
	public int getType()
	{
		return LONG;
	}

	@Override
	public Object getValue()
	{
		return values == null ? null : CollectionUtils2.wrapVector(values);
	}

	@Override
	public TiffTag copy()
	{
		LongArrayTag tag = new LongArrayTag(getTagId());
		tag.values = values == null ? null : values.clone();
		return tag;
	}
}
