package geo.layer.imaging.core.raster;

import geo.layer.core.runtime.drawing.ColorTable;

/**
 * A colour palette as the layer code names it; a thin extension of the canonical ColorTable.
 */
public interface ColorPalette extends ColorTable
{
}
