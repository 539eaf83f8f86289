package imaging.engine.core.sdk.io;

/**
 * The byte stream as the format registry names it; the canonical geo.layer.core.api.io.ByteSource
 * extends it.
 */
public abstract class ByteSource extends geo.layer.imaging.io.ByteSource
{
	public void seek(long position)
	{
		setPosition(position);
	}
}
