package geo.layer.core.psd.internal.impl.sections;

import geo.layer.core.psd.handles.LayerHandle;
import geo.layer.core.psd.internal.impl.writing.ListenerHandle;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.core.internal.system.bits.ByteConverter;

/**
 * The merged image data at the end of the file: a compression word, then every channel of the
 * header at full image size, raw or PackBits-coded.
 */
public final class ImageData
{
	private final byte[][] channels;
	private final PsdHeader header;

	private ImageData(byte[][] channels, PsdHeader header)
	{
		this.channels = channels;
		this.header = header;
	}

	public static ImageData read(PsdReader in, PsdHeader header)
	{
		short compression = in.readInt16();
		return new ImageData(in.readPlanes(compression, header.getChannelCount(), header.getHeight(), header.getRowBytes(header.getWidth())), header);
	}

	/**
	 * The pixel source of the merged channels, or null when the file has none. The pixels are the
	 * file's own color values: the profile handles are kept by the image, not applied.
	 */
	public ListenerHandle buildListener(LayerHandle mainLayer, LayerHandle maskLayer, LayerSettings settings)
	{
		return channels.length == 0 ? null : new ListenerHandle(header.getWidth(), header.getColorMode(), header.getBitDepth(), channels);
	}

	/**
	 * The number of channels the merged data holds.
	 */
	public int getChannelLayout()
	{
		return header.getChannelCount();
	}

	/**
	 * Writes the compression word of raw data (0); the pixel encoder writes the raw channels
	 * after it.
	 */
	public void writeStream(OffsetStream stream)
	{
		stream.write(ByteConverter.int16ToBytes(0));
	}
}
