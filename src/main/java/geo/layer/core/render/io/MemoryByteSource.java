/*
 * Exposes the API's in-memory byte source under the render I/O package.
 */
package geo.layer.core.render.io;

public class MemoryByteSource extends geo.layer.core.api.io.MemoryByteSource
{
	public MemoryByteSource(byte[] buffer)
	{
		super(buffer);
	}
}
