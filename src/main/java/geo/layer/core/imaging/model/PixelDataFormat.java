package geo.layer.core.imaging.model;

import geo.layer.core.runtime.drawing.ResourceHandle;

/**
 * The pixel data format of a frame as the image loading code names it; a thin subclass of
 * ResourceHandle.
 */
public class PixelDataFormat extends ResourceHandle
{
}
