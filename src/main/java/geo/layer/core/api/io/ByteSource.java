package geo.layer.core.api.io;

import java.io.InputStream;

/**
 * The canonical seekable byte stream of the image code: the .NET Stream members under the names
 * its callers use, over the runtime's AbstractByteStream through the render.io, imaging.engine.core.sdk.io,
 * imaging.io and imaging.core.streams names, so it passes wherever those are asked for.
 */
public abstract class ByteSource extends geo.layer.core.render.io.ByteSource
{
	public boolean canRead()
	{
		return isReadable();
	}

	public boolean canSeek()
	{
		return isDone();
	}

	public final long position()
	{
		return getPosition();
	}

	public final long length()
	{
		return getLength();
	}

	/**
	 * Origin 0 from the start, 1 from the position, 2 from the end; returns the new position.
	 */
	public final long seek(long offset, int origin)
	{
		return transform(offset, origin);
	}

	public final void seekTo(long position)
	{
		setPosition(position);
	}

	/**
	 * The next byte as 0..255, or -1 at the end.
	 */
	public int readByte()
	{
		byte[] one = new byte[1];
		return read(one, 0, 1) == 1 ? one[0] & 0xFF : -1;
	}

	public void writeByte(byte b)
	{
		write(new byte[] { b }, 0, 1);
	}

	public final void dispose()
	{
		close();
	}

	/**
	 * A java.io view reading from the source's current position.
	 */
	public static InputStream streamOf(final ByteSource source)
	{
		return new InputStream()
		{
			@Override
			public int read()
			{
				return source.readByte();
			}

			@Override
			public int read(byte[] b, int off, int len)
			{
				if (len == 0)
					return 0;
				int n = source.read(b, off, len);
				return n <= 0 ? -1 : n;
			}
		};
	}
}
