package geo.layer.core.internal.common.rasterize;

import geo.layer.core.internal.common.drawing.RasterSetup;

/**
 * A rasterizer that plays what its target sets up.
 */
public abstract class Rasterizer extends geo.layer.core.imaging.internal.common.rasterization.Rasterizer
{
	private final RasterSetup target;

	protected Rasterizer(RasterSetup target)
	{
		this.target = target;
	}

	public final RasterSetup getTarget()
	{
		return target;
	}
}
