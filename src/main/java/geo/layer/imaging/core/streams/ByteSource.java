package geo.layer.imaging.core.streams;

import geo.layer.engine.core.common.io.AbstractByteStream;
import java.io.InputStream;

/**
 * The seekable byte stream as the document code names it; the canonical
 * geo.layer.core.api.io.ByteSource extends it, so either can be passed here.
 */
public abstract class ByteSource extends AbstractByteStream
{
	/**
	 * A seekable source holding everything the stream has left, read now.
	 */
	public static ByteSource of(InputStream stream)
	{
		return geo.layer.imaging.io.ByteSource.of(stream);
	}
}
