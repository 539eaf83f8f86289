package geo.layer.core.imaging.layers;

import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.core.internal.system.bits.ByteConverter;

/**
 * The blending ranges of a layer record, kept as read: written back as their length and bytes.
 */
public class PdfObject
{
	private final byte[] data;

	public PdfObject(byte[] data)
	{
		this.data = data;
	}

	/**
	 * The byte count after the length field.
	 */
	public int getLength()
	{
		return data.length;
	}

	public void save(OffsetStream stream)
	{
		stream.write(ByteConverter.int32ToBytes(data.length));
		stream.write(data);
	}
}
