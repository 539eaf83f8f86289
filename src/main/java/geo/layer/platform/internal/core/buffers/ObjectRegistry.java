/*
 * Byte buffer over ObjectTable that fills each element with the given value, as a new byte array
 * starts at zero.
 */
package geo.layer.platform.internal.core.buffers;

import geo.layer.platform.internal.core.context.ExecutionContext;

/**
 * A buffer of bytes, each starting at the given value.
 */
public class ObjectRegistry extends ObjectTable
{
	public ObjectRegistry(int size, ExecutionContext context, byte value)
	{
		super(size, context, byte.class);
		for (int i = 0; i < size; i++)
			write(i, value);
	}

	public final byte readByte(int index)
	{
		// The stored byte comes back boxed, hence the cast to Byte.
		return (Byte) read(index);
	}

	public final void writeByte(int index, byte value)
	{
		write(index, value);
	}
}
