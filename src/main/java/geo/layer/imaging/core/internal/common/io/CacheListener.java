package geo.layer.imaging.core.internal.common.io;

import geo.layer.imaging.core.streams.ByteSource;

/**
 * Told after content is written to a stream; it may move the saved position in position[0].
 */
public abstract class CacheListener
{
	public abstract void onSaved(long[] position, ByteSource stream);
}
