package geo.layer.imaging.internal.core.adjustments;

import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.core.runtime.drawing.Rect2;

/**
 * Stretches each colour channel away from mid-grey by ((100 + contrast) / 100) squared, so 0
 * keeps the image, -100 makes it all grey and positive values raise the contrast.
 */
public class ContrastOperation extends ChannelOperation
{
	private final double factor;

	public ContrastOperation(RasterImage image, Rect2 area, float contrast)
	{
		super(image);
		double f = (100.0 + contrast) / 100.0;
		factor = f * f;
	}

	@Override
	double adjust(int channel)
	{
		return (channel / 255.0 - 0.5) * factor * 255.0 + 127.5;
	}
}
