package geo.layer.imaging.internal.core.rendering;

import geo.layer.core.runtime.drawing.PdfDirectObject;
import geo.layer.core.runtime.drawing.RasterImage;

/**
 * A pixel source that an image uses through a wrapper made for that image.
 */
public abstract class WrappableListener implements PdfDirectObject
{
	public abstract PdfDirectObject wrapFor(RasterImage image);
}
