package geo.layer.imaging.sources;

import geo.layer.core.api.io.ByteSource;
import geo.layer.core.runtime.drawing.ImageTarget;
import geo.layer.core.runtime.drawing.OffsetStream;

/**
 * An image target that is a stream the caller keeps: the image writes into it but does not
 * dispose it.
 */
public class StreamSource extends ImageTarget
{
	private final ByteSource stream;

	public StreamSource(ByteSource stream)
	{
		this.stream = stream;
	}

	public ByteSource getStream()
	{
		return stream;
	}

	@Override
	public OffsetStream createStream()
	{
		return new OffsetStream(stream, false);
	}
}
