package geo.layer.core.internal.platform.system.io;

/**
 * A byte stream (.NET Stream): read returns the count read, 0 at the end.
 */
public abstract class AbstractByteStream
{
	public abstract int read(byte[] buffer, int offset, int count);

	public abstract void write(byte[] buffer, int offset, int count);

	public abstract void flush();
}
