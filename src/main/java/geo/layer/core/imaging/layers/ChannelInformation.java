package geo.layer.core.imaging.layers;

import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.core.internal.system.bits.ByteConverter;

/**
 * One channel of a layer record: its id (0, 1, 2... the color channels, -1 transparency, -2 the
 * user mask) and the length of its image data, compression word included. The length read from
 * the file is kept as the initial one; re-encoding the channel changes the current one.
 */
public class ChannelInformation
{
	private final short channelId;
	private final long initialLength;
	private long length;
	private byte[] data;

	public ChannelInformation(short channelId, long length)
	{
		this.channelId = channelId;
		this.initialLength = length;
		this.length = length;
	}

	public short getChannelId()
	{
		return channelId;
	}

	public long getInitialLength()
	{
		return initialLength;
	}

	public long getLength()
	{
		return length;
	}

	public void setLength(long length)
	{
		this.length = length;
	}

	/**
	 * The decoded samples, row after row.
	 */
	public byte[] getData()
	{
		return data;
	}

	public void setData(byte[] data)
	{
		this.data = data;
	}

	/**
	 * Writes the id and the length, which takes 8 bytes in a version 2 file and 4 otherwise.
	 */
	public void save(OffsetStream stream, int version)
	{
		stream.write(ByteConverter.int16ToBytes(channelId));
		if (version == 2)
		{
			stream.write(ByteConverter.int32ToBytes((int) (length >>> 32)));
		}
		stream.write(ByteConverter.int32ToBytes((int) length));
	}
}
