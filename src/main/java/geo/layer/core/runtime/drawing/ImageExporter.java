package geo.layer.core.runtime.drawing;

import geo.layer.imaging.io.ByteSource;

/**
 * Encodes an image into one format, cropped to the bounds unless they are empty.
 */
public interface ImageExporter
{
	void export(BaseImage image, ByteSource stream, ImageOptions options, Rect2 bounds);
}
