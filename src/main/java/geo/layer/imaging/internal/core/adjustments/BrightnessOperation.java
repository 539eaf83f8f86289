package geo.layer.imaging.internal.core.adjustments;

import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.core.runtime.drawing.Rect2;

/**
 * Adds brightness to each colour channel: -255 makes every pixel black, 255 white.
 */
public class BrightnessOperation extends ChannelOperation
{
	private final int brightness;

	public BrightnessOperation(RasterImage image, Rect2 area, int brightness)
	{
		super(image);
		this.brightness = brightness;
	}

	@Override
	double adjust(int channel)
	{
		return channel + brightness;
	}
}
