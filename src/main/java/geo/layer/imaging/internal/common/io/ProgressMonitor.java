package geo.layer.imaging.internal.common.io;

import geo.layer.imaging.io.ByteSource;

/**
 * Told when an image has been loaded from source; it may move the position in position[0].
 */
public abstract class ProgressMonitor
{
	public abstract void report(long[] position, ByteSource source);
}
