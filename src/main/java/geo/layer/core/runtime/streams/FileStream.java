/*
 * Adapts a RandomAccessFile to the ByteSource stream calls, rethrowing each IOException as
 * UncheckedIOException. Length and position are the file's length and file pointer, and transform
 * seeks relative to the start, position or end. It always reports readable and done, writable only
 * as the constructor says, and flush does nothing since RandomAccessFile holds no buffer of its
 * own.
 */
package geo.layer.core.runtime.streams;

import geo.layer.core.api.io.ByteSource;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

/**
 * A ByteSource over a file (.NET FileStream).
 */
public class FileStream extends ByteSource
{
	private final String name;
	private final RandomAccessFile file;
	private final boolean writable;

	public FileStream(String name, RandomAccessFile file, boolean writable)
	{
		this.name = name;
		this.file = file;
		this.writable = writable;
	}

	public final String getName()
	{
		return name;
	}

	@Override
	public boolean isReadable()
	{
		return true;
	}

	@Override
	public boolean isWritable()
	{
		return writable;
	}

	@Override
	public boolean isDone()
	{
		return true;
	}

	@Override
	public long getLength()
	{
		try
		{
			return file.length();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void setLength(long length)
	{
		try
		{
			file.setLength(length);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public long getPosition()
	{
		try
		{
			return file.getFilePointer();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void setPosition(long position)
	{
		try
		{
			file.seek(position);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public long transform(long offset, int origin)
	{
		// Origin 1 counts from the position, 2 from the length, any other value from 0; offset -4
		// from origin 2 on a 10-byte file seeks to 6.
		long base = origin == 1 ? getPosition() : origin == 2 ? getLength() : 0;
		setPosition(base + offset);
		return base + offset;
	}

	@Override
	public int read(byte[] bytes, int index, int length)
	{
		try
		{
			int n = file.read(bytes, index, length);
			// RandomAccessFile gives -1 at end of file, which this turns into 0.
			return n < 0 ? 0 : n;
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		try
		{
			file.write(buffer, offset, count);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void flush()
	{
	}

	@Override
	public void close()
	{
		try
		{
			file.close();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
