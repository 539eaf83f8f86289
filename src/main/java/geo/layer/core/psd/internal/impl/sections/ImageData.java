package geo.layer.core.psd.internal.impl.sections;

import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.core.internal.system.bits.ByteConverter;

/**
 * The merged image data at the end of the file: a compression word, then every channel of the
 * header at full image size, raw or PackBits-coded.
 */
public final class ImageData
{
	private final short compression;
	private final byte[][] channels;

	private ImageData(short compression, byte[][] channels)
	{
		this.compression = compression;
		this.channels = channels;
	}

	public static ImageData read(PsdReader in, PsdHeader header)
	{
		short compression = in.readInt16();
		return new ImageData(compression, in.readPlanes(compression, header.getChannelCount(), header.getHeight(), header.getRowBytes(header.getWidth())));
	}

	/**
	 * The decoded samples of each channel, row after row.
	 */
	public byte[][] getChannels()
	{
		return channels;
	}

	/**
	 * Writes the compression word; the pixel encoder writes the channels after it.
	 */
	public void writeStream(OffsetStream stream)
	{
		stream.write(ByteConverter.int16ToBytes(compression));
	}
}
