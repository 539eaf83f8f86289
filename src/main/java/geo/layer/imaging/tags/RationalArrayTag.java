/*
 * Holds RATIONAL values as an array of Rational objects; a null array stands for an unset tag, and
 * getValue then returns null too.
 */
package geo.layer.imaging.tags;

import geo.layer.imaging.model.Rational;
import geo.layer.imaging.model.TiffTag;
import geo.layer.runtime.core.lang.system.CollectionUtils2;

/**
 * A RATIONAL tag.
 */
public class RationalArrayTag extends TiffTag
{
	private Rational[] values;

	public RationalArrayTag(int tagId)
	{
		super(tagId);
	}

	public final Rational[] getValues()
	{
		return values;
	}

	/**
	 * Stores the given array without copying it, so the caller and this tag share it.
	 */
	public final void setValues(Rational[] values)
	{
		this.values = values;
	}

	@Override
	public int getType()
	{
		return RATIONAL;
	}

	@Override
	public Object getValue()
	{
		return values == null ? null : CollectionUtils2.wrapVector(values);
	}

	/**
	 * Rational values are immutable, so the copy shares them but not the array.
	 */
	@Override
	public TiffTag copy()
	{
		RationalArrayTag tag = new RationalArrayTag(getTagId());
		tag.values = values == null ? null : values.clone();
		return tag;
	}
}
