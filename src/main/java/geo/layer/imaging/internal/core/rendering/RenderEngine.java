/*
 * Forwards drawing, region rendering, handle creation and readiness checks unchanged to one pixel
 * source. RenderSlotUtil makes an engine for each source it assigns, and reads getTarget to find
 * and dispose the source being replaced.
 */
package geo.layer.imaging.internal.core.rendering;

import geo.layer.core.runtime.drawing.ObjectUtil;
import geo.layer.core.runtime.drawing.PdfDirectObject;
import geo.layer.core.runtime.drawing.RasterListener;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.core.runtime.drawing.ResourceHandle;

/**
 * Renders an image through its pixel source.
 */
public class RenderEngine
{
	/**
	 * Fixed for the engine's lifetime, so a different source always needs a new engine.
	 */
	private final PdfDirectObject target;

	public RenderEngine(PdfDirectObject target)
	{
		this.target = target;
	}

	public PdfDirectObject getTarget()
	{
		return target;
	}

	public void draw(Rect2 region, ObjectUtil output)
	{
		target.render(region, output);
	}

	public void process(Rect2 region, ResourceHandle handle, RasterListener listener)
	{
		target.renderRegion(region, handle, listener);
	}

	public ResourceHandle createHandle()
	{
		return target.createHandle();
	}

	public boolean isReady()
	{
		return target.isReady();
	}
}
