package geo.layer.imaging.core.raster;

import geo.layer.core.runtime.drawing.ImageOptions;

/**
 * Options of a layer export; a thin subclass of the canonical ImageOptions.
 */
public abstract class ExportOptions extends ImageOptions
{
}
