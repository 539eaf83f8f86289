package geo.layer.engine.core.common.io;

import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.ArgumentOutOfRangeException;
import geo.layer.core.port.net.system.NotSupportedException;
import geo.layer.platform.compat.system.core.exceptions.IteratorStateException;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;

/**
 * A stream over a byte array (.NET MemoryStream). One made over a given array can neither grow
 * past it nor be written past its end; an empty one grows as it is written. The position may go
 * past the end: a write there fills the gap with zeros, a read returns nothing.
 */
public class ByteArrayStream extends AbstractByteStream
{
	private byte[] buffer;
	private final boolean expandable;
	private int length;
	private int position;
	private boolean open = true;

	public ByteArrayStream(byte[] buffer)
	{
		this.buffer = buffer;
		this.length = buffer.length;
		this.expandable = false;
	}

	public ByteArrayStream()
	{
		this(0);
	}

	public ByteArrayStream(int capacity)
	{
		this.buffer = new byte[capacity];
		this.expandable = true;
	}

	private void checkOpen()
	{
		if (!open)
			throw new IteratorStateException(null, "Cannot access a closed Stream.");
	}

	private void ensureCapacity(long needed)
	{
		if (needed <= buffer.length)
			return;
		if (!expandable)
			throw new NotSupportedException("Memory stream is not expandable.");
		buffer = Arrays.copyOf(buffer, (int) Math.max(needed, Math.max(256, buffer.length * 2L)));
	}

	@Override
	public boolean isReadable()
	{
		return open;
	}

	@Override
	public boolean isWritable()
	{
		return open;
	}

	@Override
	public boolean isDone()
	{
		return open;
	}

	@Override
	public long getLength()
	{
		checkOpen();
		return length;
	}

	/**
	 * Cuts the stream or lengthens it with zeros; a position past the new end moves back to it.
	 */
	@Override
	public void setLength(long value)
	{
		checkOpen();
		if (value < 0 || value > Integer.MAX_VALUE)
			throw new ArgumentOutOfRangeException("value", "Stream length must be non-negative and less than 2^31 - 1.");
		ensureCapacity(value);
		if (value > length)
			Arrays.fill(buffer, length, (int) value, (byte) 0);
		length = (int) value;
		position = Math.min(position, length);
	}

	@Override
	public long getPosition()
	{
		checkOpen();
		return position;
	}

	@Override
	public void setPosition(long value)
	{
		checkOpen();
		if (value < 0 || value > Integer.MAX_VALUE)
			throw new ArgumentOutOfRangeException("value", "Non-negative number required.");
		position = (int) value;
	}

	@Override
	public long transform(long offset, int origin)
	{
		checkOpen();
		long base;
		switch (origin)
		{
			case 0:
				base = 0;
				break;
			case 1:
				base = position;
				break;
			case 2:
				base = length;
				break;
			default:
				throw new ArgumentException("Invalid seek origin.");
		}
		if (base + offset < 0)
			throw new UncheckedIOException(new IOException("An attempt was made to move the position before the beginning of the stream."));
		setPosition(base + offset);
		return position;
	}

	@Override
	public int read(byte[] bytes, int index, int count)
	{
		checkOpen();
		int n = Math.max(0, Math.min(count, length - position));
		if (n > 0)
			System.arraycopy(buffer, position, bytes, index, n);
		position += n;
		return n;
	}

	@Override
	public void write(byte[] bytes, int index, int count)
	{
		checkOpen();
		long end = (long) position + count;
		ensureCapacity(end);
		if (position > length)
			Arrays.fill(buffer, length, position, (byte) 0);
		System.arraycopy(bytes, index, buffer, position, count);
		position = (int) end;
		length = Math.max(length, position);
	}

	/**
	 * Nothing is buffered apart from the array itself.
	 */
	@Override
	public void flush()
	{
	}

	/**
	 * Every later read, write or seek throws; toByteArray still gives the contents.
	 */
	@Override
	public void close()
	{
		open = false;
	}

	public byte[] toByteArray()
	{
		return Arrays.copyOf(buffer, length);
	}
}
