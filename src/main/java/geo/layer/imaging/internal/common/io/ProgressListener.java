package geo.layer.imaging.internal.common.io;

/**
 * Told when an image has been created; it may move the saved position in position[0].
 */
public abstract class ProgressListener
{
	public abstract void report(long[] position, long total);
}
