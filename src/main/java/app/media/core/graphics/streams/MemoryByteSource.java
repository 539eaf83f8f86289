package app.media.core.graphics.streams;

/**
 * The memory stream as the EPS code names it; a thin subclass of the canonical
 * geo.layer.core.api.io.MemoryByteSource.
 */
public class MemoryByteSource extends geo.layer.core.api.io.MemoryByteSource
{
	public MemoryByteSource(byte[] buffer)
	{
		super(buffer);
	}
}
