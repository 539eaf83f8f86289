package imaging.engine.core.sdk.io;

import geo.layer.core.api.io.DelegatingByteSource;

/**
 * A stream read through a buffer over another; its position runs ahead of what callers read, so
 * the format registry rewinds it before probing.
 */
public abstract class BufferedSource extends DelegatingByteSource
{
	protected BufferedSource(geo.layer.imaging.core.streams.ByteSource inner)
	{
		super(inner);
	}
}
