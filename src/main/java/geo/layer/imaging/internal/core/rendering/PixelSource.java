package geo.layer.imaging.internal.core.rendering;

import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.imaging.internal.core.buffers.PdfEncryptable;

/**
 * Renders regions of an image; the sizes let a scheduler split a region to fit the buffering
 * settings of getOutput.
 */
public interface PixelSource
{
	void apply(PdfEncryptable settings);

	long bytesPerRow(Rect2 bounds);

	PdfEncryptable getOutput();

	long getSampleSize();

	void render(Rect2 region);

	long totalBytes(Rect2 bounds);
}
