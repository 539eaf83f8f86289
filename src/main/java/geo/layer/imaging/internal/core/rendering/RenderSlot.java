package geo.layer.imaging.internal.core.rendering;

import geo.layer.core.runtime.drawing.RasterImage;

/**
 * The render engine of one image, empty until a pixel source is assigned (RenderSlotUtil).
 */
public class RenderSlot
{
	final RasterImage owner;
	RenderEngine engine;

	public RenderSlot(RasterImage owner)
	{
		this.owner = owner;
	}

	public RenderEngine get()
	{
		return engine;
	}
}
