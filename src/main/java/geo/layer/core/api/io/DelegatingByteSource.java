/*
 * Base for byte sources that pass the stream members overridden here straight to a wrapped source,
 * so a subclass overrides only what it changes. It holds no position or length of its own, so
 * moves made through the wrapper or through the inner source are seen by both.
 */
package geo.layer.core.api.io;

/**
 * A byte source that passes every stream member to the source it wraps.
 */
public abstract class DelegatingByteSource extends ByteSource
{
	/**
	 * Subclasses use this directly for members not forwarded here, such as close.
	 */
	protected final geo.layer.imaging.core.streams.ByteSource inner;

	protected DelegatingByteSource(geo.layer.imaging.core.streams.ByteSource inner)
	{
		this.inner = inner;
	}

	@Override
	public boolean isReadable()
	{
		return inner.isReadable();
	}

	@Override
	public boolean isWritable()
	{
		return inner.isWritable();
	}

	@Override
	public boolean isDone()
	{
		return inner.isDone();
	}

	@Override
	public long getLength()
	{
		return inner.getLength();
	}

	@Override
	public void setLength(long length)
	{
		inner.setLength(length);
	}

	@Override
	public long getPosition()
	{
		return inner.getPosition();
	}

	@Override
	public void setPosition(long position)
	{
		inner.setPosition(position);
	}

	@Override
	public long transform(long offset, int origin)
	{
		return inner.transform(offset, origin);
	}

	@Override
	public int read(byte[] bytes, int index, int length)
	{
		return inner.read(bytes, index, length);
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		inner.write(buffer, offset, count);
	}

	@Override
	public void flush()
	{
		inner.flush();
	}
}
