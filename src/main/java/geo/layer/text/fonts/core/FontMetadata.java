/*
 * Immutable holder of the style name, full name and italic angle that FontData.getMetadata builds
 * from name IDs 2 and 4 and the post table; either name may be null.
 */
package geo.layer.text.fonts.core;

final class FontMetadata
{
	private final String styleName;

	private final String fullName;

	private final double italicAngle;

	FontMetadata(String styleName, String fullName, double italicAngle)
	{
		this.styleName = styleName;
		this.fullName = fullName;
		this.italicAngle = italicAngle;
	}

	String getStyleName()
	{
		return styleName;
	}

	String getFullName()
	{
		return fullName;
	}

	/**
	 * Degrees counterclockwise from the vertical; 0 for upright fonts.
	 */
	double getItalicAngle()
	{
		return italicAngle;
	}
}
