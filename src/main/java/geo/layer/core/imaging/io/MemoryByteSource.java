package geo.layer.core.imaging.io;

/**
 * The in-memory byte stream as the image code names it.
 */
public class MemoryByteSource extends geo.layer.core.api.io.MemoryByteSource
{
	public MemoryByteSource(byte[] buffer)
	{
		super(buffer);
	}
}
