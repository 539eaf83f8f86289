package geo.layer.imaging.internal.core.processing;

import geo.layer.core.runtime.drawing.IntPoint;
import geo.layer.core.runtime.drawing.Rect2;

/**
 * Takes the ARGB pixels of an image block by block (row-major over area; offset is the area's
 * location, size its width and height), then is finished once.
 */
public interface RowProcessor
{
	void processRow(int[] pixels, Rect2 area, IntPoint offset, IntPoint size);

	/**
	 * Runs after the last block; processors with no end-of-data work keep this default.
	 */
	default void finish()
	{
	}
}
