/*
 * Holds a map feature's fill and stroke colours and its attribute map; subclasses supply copy.
 */
package geo.layer;

/**
 * A map feature with fill and stroke colours (ARGB) and attributes.
 */
public abstract class BaseFeature
{
	/**
	 * Both colours start as opaque black: alpha 0xFF, with red, green and blue zero.
	 */
	private int fillColor = 0xFF000000;
	private int strokeColor = 0xFF000000;
	private FeatureAttributes attributes = new FeatureAttributes();

	public int getFillColor()
	{
		return fillColor;
	}

	public void setFillColor(int color)
	{
		fillColor = color;
	}

	public int getStrokeColor()
	{
		return strokeColor;
	}

	public void setStrokeColor(int color)
	{
		strokeColor = color;
	}

	/**
	 * Returns the live map, so changes to it change this feature's attributes.
	 */
	public FeatureAttributes getAttributes()
	{
		return attributes;
	}

	public void setAttributes(FeatureAttributes attributes)
	{
		this.attributes = attributes;
	}

	public abstract Object copy();
}
