package geo.layer.core.media.format.parser;

import geo.layer.core.media.format.parser.streams.RangeStream;

import java.nio.charset.StandardCharsets;

/**
 * Holds the reader the boxes parse from.
 */
public class PdfValueOwner
{
	/**
	 * A big-endian reader over the bytes of a box-structured file.
	 */
	public static class ObjectRegistry
	{
		private final byte[] data;
		private long position;

		public ObjectRegistry(byte[] data)
		{
			this.data = data;
		}

		public long getPosition()
		{
			return position;
		}

		public void setPosition(long value)
		{
			if (value < 0 || value > data.length)
				throw new IllegalArgumentException("Position " + value + " is outside the data (" + data.length + " bytes).");
			position = value;
		}

		private int take(int count)
		{
			int start = (int)position;
			setPosition(position + count);
			return start;
		}

		/**
		 * count single-byte characters.
		 */
		public String readString(int count)
		{
			return new String(data, take(count), count, StandardCharsets.ISO_8859_1);
		}

		public int readInt32()
		{
			int at = take(4);
			return (data[at] & 0xFF) << 24 | (data[at + 1] & 0xFF) << 16 | (data[at + 2] & 0xFF) << 8 | data[at + 3] & 0xFF;
		}

		/**
		 * A stream over size bytes from start, leaving this reader's position alone.
		 */
		public RangeStream findFirst(long start, int size)
		{
			if (start < 0 || start + size > data.length)
				throw new IllegalArgumentException("Range " + start + "+" + size + " is outside the data.");
			return new RangeStream(data, (int)start, size);
		}
	}
}
