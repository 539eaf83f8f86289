package geo.layer.imaging.colors;

import geo.layer.core.runtime.drawing.ColorTable;

/**
 * The colour model or palette table a raster image hands to its raw-data settings.
 */
public abstract class ObjectTable implements ColorTable
{
}
