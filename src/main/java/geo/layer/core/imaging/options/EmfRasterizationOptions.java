package geo.layer.core.imaging.options;

import geo.layer.imaging.options.LegacyNode;

/**
 * How an EMF image is rasterized: the page colour (the node's transform colour) and the pixel
 * width and height, 0 for the image's own size. A LegacyNode, as createRasterizer takes those.
 */
public class EmfRasterizationOptions extends LegacyNode
{
	public EmfRasterizationOptions()
	{
	}

	private EmfRasterizationOptions(EmfRasterizationOptions other)
	{
		super(other);
	}

	@Override
	protected final Object newInstance()
	{
		return new EmfRasterizationOptions(this);
	}
}
