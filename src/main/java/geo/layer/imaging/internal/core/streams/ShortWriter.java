package geo.layer.imaging.internal.core.streams;

import geo.layer.core.runtime.drawing.OffsetStream;

/**
 * Writes 16-bit values little-endian, as GIF stores them.
 */
public final class ShortWriter
{
	private final OffsetStream stream;

	public ShortWriter(OffsetStream stream)
	{
		this.stream = stream;
	}

	public void writeShort(int value)
	{
		stream.writeByte((byte) value);
		stream.writeByte((byte) (value >> 8));
	}
}
