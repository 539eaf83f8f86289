package geo.layer.imaging.image.internal.common.streams;

import geo.layer.imaging.image.codec.ImageDecoder;

/**
 * Starts a TIFF file.
 */
public final class DecodeSupport
{
	private DecodeSupport()
	{
	}

	/**
	 * Writes the 8-byte header: the byte order mark (the same two bytes in either order), 42,
	 * and 0 as the offset of the first directory, which the first frame written replaces.
	 */
	public static void prepare(ImageDecoder writer)
	{
		writer.writeShort(writer.getByteOrder());
		writer.writeShort(42);
		writer.writeInt(0);
	}
}
