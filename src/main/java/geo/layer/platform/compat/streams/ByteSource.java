package geo.layer.platform.compat.streams;

/**
 * A stream of bytes (.NET Stream) as writers see it; AbstractByteStream gives the rest of it.
 */
public abstract class ByteSource
{
	/**
	 * A stream that takes every write and keeps nothing (.NET Stream.Null).
	 */
	public static final ByteSource EMPTY = new ByteSource()
	{
		@Override
		public boolean canWrite()
		{
			return true;
		}

		@Override
		public void write(byte[] buffer, int offset, int count)
		{
		}

		@Override
		public void flush()
		{
		}
	};

	public abstract boolean canWrite();

	public abstract void write(byte[] buffer, int offset, int count);

	public abstract void flush();

	/**
	 * Releases what the stream holds; a stream that holds nothing keeps this as it is.
	 */
	public void close()
	{
	}
}
