/*
 * Adapts an in-memory byte array stream to the ByteSource members. Each member, close included,
 * calls the same member of the held stream, and toByteArray gives its contents. The no-argument
 * form starts empty, and the other starts over the given buffer.
 */
package geo.layer.core.api.io;

import geo.layer.engine.core.common.io.ByteArrayStream;

/**
 * A ByteSource over bytes in memory (.NET MemoryStream).
 */
public class MemoryByteSource extends ByteSource
{
	/**
	 * The single backing store, holding position, length and contents. Reads and writes through
	 * this object and toByteArray therefore all see the same state.
	 */
	private final ByteArrayStream bytes;

	public MemoryByteSource()
	{
		bytes = new ByteArrayStream();
	}

	public MemoryByteSource(byte[] buffer)
	{
		bytes = new ByteArrayStream(buffer);
	}

	@Override
	public boolean isReadable()
	{
		return bytes.isReadable();
	}

	@Override
	public boolean isWritable()
	{
		return bytes.isWritable();
	}

	@Override
	public boolean isDone()
	{
		return bytes.isDone();
	}

	@Override
	public long getLength()
	{
		return bytes.getLength();
	}

	@Override
	public void setLength(long length)
	{
		bytes.setLength(length);
	}

	@Override
	public long getPosition()
	{
		return bytes.getPosition();
	}

	@Override
	public void setPosition(long position)
	{
		bytes.setPosition(position);
	}

	@Override
	public long transform(long offset, int origin)
	{
		return bytes.transform(offset, origin);
	}

	@Override
	public int read(byte[] buffer, int index, int length)
	{
		return bytes.read(buffer, index, length);
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		bytes.write(buffer, offset, count);
	}

	@Override
	public void flush()
	{
		bytes.flush();
	}

	@Override
	public void close()
	{
		bytes.close();
	}

	public byte[] toByteArray()
	{
		return bytes.toByteArray();
	}
}
