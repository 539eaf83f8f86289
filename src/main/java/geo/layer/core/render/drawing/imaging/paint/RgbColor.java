/*
 * Names the common RgbColor in this package, passing the three channels unchanged.
 */
package geo.layer.core.render.drawing.imaging.paint;

public class RgbColor extends pdf.engine.core.common.drawing.RgbColor
{
	public RgbColor(int red, int green, int blue)
	{
		super(red, green, blue);
	}
}
