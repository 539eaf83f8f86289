package geo.layer.core.psd.io;

/**
 * The in-memory byte stream as the PSD code names it.
 */
public class MemoryByteSource extends geo.layer.core.api.io.MemoryByteSource
{
	public MemoryByteSource(byte[] buffer)
	{
		super(buffer);
	}
}
