package geo.layer.imaging.core.internal.common.io;

import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.core.streams.ByteSource;
import geo.layer.imaging.internal.common.io.StreamContainer;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * One shared seekable wrapper (a StreamContainer) per source while it is in use: wrap hands out
 * the same wrapper for the same source until every holder has released it through GifWriter.
 */
public class SeekableStream extends geo.layer.core.api.io.ByteSource
{
	static final Map<ByteSource, SeekableStream> LIVE = new IdentityHashMap<ByteSource, SeekableStream>();
	final ByteSource inner;
	int holders;

	protected SeekableStream(ByteSource inner)
	{
		this.inner = inner;
	}

	public static SeekableStream wrap(ByteSource source)
	{
		synchronized (LIVE)
		{
			SeekableStream s = source instanceof SeekableStream ? (SeekableStream) source : LIVE.get(source);
			if (s == null)
				LIVE.put(source, s = new StreamContainer(source));
			s.holders++;
			return s;
		}
	}

	/**
	 * Finds the wrapper in use for the view's base stream; false when there is none.
	 */
	public static boolean tryUnwrap(OffsetStream view, SeekableStream[] result)
	{
		if (view == null)
			return false;
		geo.layer.core.api.io.ByteSource base = view.getBaseStream();
		if (base instanceof SeekableStream)
			result[0] = (SeekableStream) base;
		else
			synchronized (LIVE)
			{
				result[0] = LIVE.get(base);
			}
		return result[0] != null;
	}

	/**
	 * The source itself, so every wrapper of one source locks the same object.
	 */
	public Object getSyncRoot()
	{
		return inner;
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
