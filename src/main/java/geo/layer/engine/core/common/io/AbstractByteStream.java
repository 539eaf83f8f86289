package geo.layer.engine.core.common.io;

import geo.layer.platform.compat.streams.ByteSource;

/**
 * A seekable stream of bytes (.NET Stream): isDone tells whether it can seek, and transform seeks
 * (origin 0 from the start, 1 from the position, 2 from the end).
 */
public abstract class AbstractByteStream extends ByteSource implements lib.doc.engine.common.base.system.io.AbstractByteStream
{
	public abstract boolean isReadable();

	public abstract boolean isWritable();

	public abstract boolean isDone();

	public abstract long getLength();

	public abstract void setLength(long length);

	public abstract long getPosition();

	public abstract void setPosition(long position);

	public abstract long transform(long offset, int origin);

	/**
	 * Reads up to length bytes into bytes from index and returns how many it read, 0 at the end.
	 */
	public abstract int read(byte[] bytes, int index, int length);

	@Override
	public boolean canWrite()
	{
		return isWritable();
	}
}
