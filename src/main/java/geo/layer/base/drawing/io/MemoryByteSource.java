package geo.layer.base.drawing.io;

/**
 * Bytes in memory, growing as they are written.
 */
public class MemoryByteSource extends ByteSource
{
	public MemoryByteSource()
	{
		super(new geo.layer.core.api.io.MemoryByteSource());
	}

	public MemoryByteSource(byte[] buffer)
	{
		super(new geo.layer.core.api.io.MemoryByteSource(buffer));
	}
}
