package geo.layer.core.imaging.layers;

import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.core.internal.system.bits.ByteConverter;
import geo.layer.runtime.core.lang.system.exceptions.FormatException;

/**
 * The layer mask data of a layer record: the user mask rectangle (top, left, bottom, right),
 * then its default color, flags and what follows, all kept as read. Data of 36 bytes or more
 * also carries the real user mask (ExtendedLayerMaskData).
 */
public class LayerMaskData
{
	private final byte[] data;

	LayerMaskData(byte[] data)
	{
		this.data = data;
	}

	/**
	 * The mask data of a record, or null when its length is 0.
	 */
	public static LayerMaskData create(byte[] data)
	{
		if (data.length == 0)
		{
			return null;
		}
		if (data.length < 16)
		{
			throw new FormatException("PSD layer mask data of " + data.length + " bytes has no rectangle");
		}
		return data.length >= 36 ? new ExtendedLayerMaskData(data) : new LayerMaskData(data);
	}

	final int intAt(int i)
	{
		return (data[i] << 24) | ((data[i + 1] & 0xFF) << 16) | ((data[i + 2] & 0xFF) << 8) | (data[i + 3] & 0xFF);
	}

	public final int getTop()
	{
		return intAt(0);
	}

	public final int getLeft()
	{
		return intAt(4);
	}

	public final int getBottom()
	{
		return intAt(8);
	}

	public final int getRight()
	{
		return intAt(12);
	}

	/**
	 * The byte count after the length field.
	 */
	public final int getLength()
	{
		return data.length;
	}

	/**
	 * Writes the length field and the data.
	 */
	public final void save(OffsetStream stream)
	{
		stream.write(ByteConverter.int32ToBytes(data.length));
		stream.write(data);
	}
}
