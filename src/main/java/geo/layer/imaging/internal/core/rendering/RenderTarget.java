package geo.layer.imaging.internal.core.rendering;

import geo.layer.core.runtime.drawing.Rect2;

/**
 * An image that ARGB pixels can be written to.
 */
public interface RenderTarget
{
	void putPixels(Rect2 region, int[] pixels);

	void setPixelAt(int x, int y, int argb);
}
