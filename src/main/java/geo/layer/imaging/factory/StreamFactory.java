package geo.layer.imaging.factory;

import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.errors.ImageException;
import geo.layer.imaging.image.codec.ImageDecoder;

/**
 * Makes the stream a TIFF image is written through.
 */
public final class StreamFactory
{
	private StreamFactory()
	{
	}

	/**
	 * @param byteOrder 0x4949 ("II") or 0x4D4D ("MM")
	 */
	public static ImageDecoder createDecoder(OffsetStream stream, int byteOrder)
	{
		if (byteOrder != 0x4949 && byteOrder != 0x4D4D)
			throw new ImageException("Byte order " + Integer.toHexString(byteOrder) + " is neither II nor MM.");
		return new ImageDecoder(stream, byteOrder);
	}
}
