package geo.layer.platform.internal.core.iterators;

import geo.layer.platform.internal.core.buffers.ObjectRegistry;
import geo.layer.platform.lists.Cursor;

/**
 * Iterates the bytes of a byte buffer. An iterator that owns its buffer disposes it once it has
 * gone past the last byte.
 */
public class ByteBufferIterator extends Cursor<Byte>
{
	private final ObjectRegistry buffer;
	private final boolean ownsBuffer;

	public ByteBufferIterator(ObjectRegistry buffer, boolean forward, boolean ownsBuffer)
	{
		super(forward);
		this.buffer = buffer;
		this.ownsBuffer = ownsBuffer;
	}

	@Override
	protected int count()
	{
		return buffer.count();
	}

	@Override
	protected Byte read(int index)
	{
		return buffer.readByte(index);
	}

	@Override
	public boolean hasNext()
	{
		boolean more = super.hasNext();
		if (!more && ownsBuffer)
			buffer.dispose();
		return more;
	}
}
