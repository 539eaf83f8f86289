package geo.layer.core.psd.internal.impl.sections;

import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.core.internal.system.bits.ByteConverter;

/**
 * The color mode data section: a 4-byte length and the data, the 768-byte palette of indexed
 * images and empty for most other modes.
 */
public final class ColorData
{
	private byte[] data;

	public ColorData(byte[] data)
	{
		this.data = data;
	}

	public static ColorData read(PsdReader in)
	{
		return new ColorData(in.readBytes((int) (in.readInt32() & 0xFFFFFFFFL)));
	}

	public byte[] getData()
	{
		return data;
	}

	public void setData(byte[] data)
	{
		this.data = data;
	}

	public void writeStream(OffsetStream stream)
	{
		stream.write(ByteConverter.int32ToBytes(data.length));
		stream.write(data);
	}
}
