/*
 * Holds SHORT values in an int array, wide enough for unsigned 16-bit values; getValue wraps the
 * array and copy clones it.
 */
package geo.layer.imaging.tags;

import geo.layer.imaging.model.TiffTag;
import geo.layer.runtime.core.lang.system.CollectionUtils2;

/**
 * A SHORT tag: unsigned 16-bit values.
 */
public class IntArrayTag extends TiffTag
{
	private int[] values;

	public IntArrayTag(int tagId)
	{
		super(tagId);
	}

	public final int[] getValues()
	{
		return values;
	}

	/**
	 * Keeps the caller's array itself, so later changes to it show through this tag.
	 */
	public final void setValues(int[] values)
	{
		this.values = values;
	}

	@Override
	public int getType()
	{
		return SHORT;
	}

	@Override
	public Object getValue()
	{
		return values == null ? null : CollectionUtils2.wrapVector(values);
	}

	@Override
	public TiffTag copy()
	{
		IntArrayTag tag = new IntArrayTag(getTagId());
		tag.values = values == null ? null : values.clone();
		return tag;
	}
}
