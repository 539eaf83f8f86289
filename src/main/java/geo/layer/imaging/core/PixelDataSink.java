package geo.layer.imaging.core;

/**
 * Marks a receiver of pixel data produced while an image is read or encoded.
 */
public interface PixelDataSink
{
}
