package geo.layer.platform.internal.core.buffers;

import geo.layer.core.port.net.system.NotSupportedException;
import geo.layer.platform.compat.system.core.exceptions.IteratorStateException;
import geo.layer.platform.internal.core.arrays.ObjectArrayView;
import geo.layer.platform.internal.core.context.ExecutionContext;
import geo.layer.platform.internal.core.exceptions.ArgumentOutOfRangeException;
import geo.layer.platform.internal.core.segments.Segment;
import geo.layer.platform.lists.TypedList;

import java.lang.reflect.Array;

/**
 * The storage behind an array view: count elements of one type in a Java array, with a state that
 * every access goes through, and the copies between buffers and Java arrays.
 */
public class ObjectTable
{
	/**
	 * A read-only buffer rejects writes; the limit caps the elements that can be read or written.
	 */
	public static final class State
	{
		private boolean readOnly;
		private long limit = Long.MAX_VALUE;

		public void setReadOnly(boolean value)
		{
			readOnly = value;
		}

		public void setLimit(long value)
		{
			limit = value;
		}
	}

	public final State state = new State();
	private final ExecutionContext context;
	private Object data;

	protected ObjectTable(int size, ExecutionContext context, Class<?> elementType)
	{
		this.context = context == null ? ExecutionContext.defaultContext() : context;
		this.data = Array.newInstance(elementType, size);
	}

	public final int count()
	{
		return data == null ? 0 : Array.getLength(data);
	}

	/**
	 * Releases the storage; any later access throws.
	 */
	public final void dispose()
	{
		data = null;
	}

	private void check(int index, int length, boolean write)
	{
		if (data == null)
			throw new IteratorStateException("buffer");
		if (write && state.readOnly)
			throw new NotSupportedException("The buffer is read-only.");
		if (index < 0 || length < 0 || index + length > Math.min(count(), state.limit))
			throw new ArgumentOutOfRangeException("index", "The range lies outside the buffer or past its limit.");
	}

	protected final Object read(int index)
	{
		check(index, 1, false);
		return Array.get(data, index);
	}

	protected final void write(int index, Object value)
	{
		check(index, 1, true);
		Array.set(data, index, value);
	}

	/**
	 * Copies between Java arrays; elements of another type are boxed or unboxed one by one.
	 */
	private static void copy(Object source, int sourceIndex, Object destination, int destinationIndex, int length)
	{
		if (source.getClass() == destination.getClass())
			System.arraycopy(source, sourceIndex, destination, destinationIndex, length);
		else
			for (int i = 0; i < length; i++)
				Array.set(destination, destinationIndex + i, Array.get(source, sourceIndex + i));
	}

	public static void copyBetween(ObjectTable source, int sourceIndex, ObjectTable destination, int destinationIndex, int length)
	{
		source.check(sourceIndex, length, false);
		destination.check(destinationIndex, length, true);
		copy(source.data, sourceIndex, destination.data, destinationIndex, length);
	}

	public final void copyToArray(int index, Object array, int arrayIndex, int length)
	{
		check(index, length, false);
		copy(data, index, array, arrayIndex, length);
	}

	public final void copyFromArray(int index, Object array, int arrayIndex, int length)
	{
		check(index, length, true);
		copy(array, arrayIndex, data, index, length);
	}

	/**
	 * The segments holding elements offset to offset + size: this buffer is one block, so one
	 * segment; with copy it covers a new buffer holding a copy of them.
	 */
	public final TypedList<Segment> slice(int offset, int size, boolean copy)
	{
		Segment segment;
		if (copy)
		{
			ObjectTable target = new ObjectTable(size, context, data.getClass().getComponentType());
			copyBetween(this, offset, target, 0, size);
			segment = new Segment(target, 0, size);
		}
		else
		{
			check(offset, size, false);
			segment = new Segment(this, offset, size);
		}
		return new ObjectArrayView<>(Segment.class, 1, segment, context);
	}
}
