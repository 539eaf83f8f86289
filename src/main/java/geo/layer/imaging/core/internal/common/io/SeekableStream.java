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
public class SeekableStream extends geo.layer.core.api.io.DelegatingByteSource
{
	static final Map<ByteSource, SeekableStream> LIVE = new IdentityHashMap<ByteSource, SeekableStream>();
	int holders;

	protected SeekableStream(ByteSource inner)
	{
		super(inner);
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
	 * The wrapper in use for the source, or null when it has none.
	 */
	public static SeekableStream find(ByteSource source)
	{
		if (source instanceof SeekableStream)
			return (SeekableStream) source;
		synchronized (LIVE)
		{
			return LIVE.get(source);
		}
	}

	/**
	 * Drops the wrapper from use whatever holds it still has, leaving the source open.
	 */
	public static void forget(SeekableStream stream)
	{
		synchronized (LIVE)
		{
			LIVE.remove(stream.getSyncRoot(), stream);
		}
	}

	/**
	 * The source itself, so every wrapper of one source locks the same object.
	 */
	public Object getSyncRoot()
	{
		return inner;
	}
}
