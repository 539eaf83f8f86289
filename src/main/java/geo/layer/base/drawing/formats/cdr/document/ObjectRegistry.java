/*
 * Exposes the bytes between start and end of a base stream as a read-only stream with its own
 * position counted from 0. A read that has bytes to return seeks the base to start plus that
 * position first, so reads move the base's position. Writes and length changes throw. Closing only
 * sets a flag, after which reads return 0.
 */
package geo.layer.base.drawing.formats.cdr.document;

import geo.layer.base.drawing.io.ByteSource;

/**
 * A read-only window [start, end) of a stream, with its own position from 0. Closing the window
 * leaves the stream open and makes further reads return nothing.
 */
class ObjectRegistry extends ByteSource
{
	private final ByteSource base;
	private final long start;
	private final long end;
	private long position;
	private boolean closed;

	ObjectRegistry(ByteSource base, long start, long end)
	{
		super(base);
		this.base = base;
		this.start = start;
		// end is clipped to the base length. A window from 100 to 500 over a 300-byte base has
		// length 200, and a start past the clipped end gives length 0 through getLength's max.
		this.end = Math.min(end, base.length());
	}

	@Override
	public boolean isWritable()
	{
		return false;
	}

	@Override
	public long getLength()
	{
		return Math.max(0, end - start);
	}

	@Override
	public void setLength(long length)
	{
		throw new IllegalStateException("the window is read-only");
	}

	@Override
	public long getPosition()
	{
		return position;
	}

	@Override
	public void setPosition(long value)
	{
		position = value;
	}

	@Override
	public long transform(long offset, int origin)
	{
		// Origin 1 is taken from the current position, 2 from the window length and anything else
		// from 0. The result is not clamped, so a position past the end simply makes reads return
		// 0.
		position = offset + (origin == 1 ? position : origin == 2 ? getLength() : 0);
		return position;
	}

	@Override
	public int read(byte[] buffer, int index, int length)
	{
		// Limits the request to the bytes left in the window. With length 200, position 150 and a
		// 100-byte request, n is 50.
		int n = (int)Math.min(length, getLength() - position);
		if (closed || n <= 0)
			return 0;
		base.seek(start + position);
		n = base.read(buffer, index, n);
		position += Math.max(n, 0);
		return n;
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		throw new IllegalStateException("the window is read-only");
	}

	@Override
	public void close()
	{
		closed = true;
	}
}
