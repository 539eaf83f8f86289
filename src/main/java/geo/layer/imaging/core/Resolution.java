package geo.layer.imaging.core;

import geo.layer.core.runtime.drawing.Transformation;

/**
 * A resolution in dots per inch.
 */
public class Resolution extends Transformation
{
	public Resolution(double dpiX, double dpiY)
	{
		super(dpiX, dpiY);
	}
}
