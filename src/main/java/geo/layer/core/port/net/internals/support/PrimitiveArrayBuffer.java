/*
 * Copies the elements covering a byte range of a primitive (or Byte[]) array into a little-endian
 * ByteBuffer, and writeBack copies them back. kindOf maps the component type from getElementType
 * to an ElementKind. checkBounds guards the range. wrap rounds the range out to whole elements
 * before building the buffer. Callers work on getByteBuffer, using getByteOffset to find their
 * bytes, then call writeBack to store changes.
 */
package geo.layer.core.port.net.internals.support;

import geo.layer.core.port.net.system.ArgumentException;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The bytes of a primitive array laid out as .NET lays them out (little-endian), for
 * Buffer.BlockCopy. A buffer holds the whole elements that cover a byte range; writeBack stores
 * its bytes into those elements again.
 */
public final class PrimitiveArrayBuffer
{
	public enum ElementKind
	{
		/**
		 * Sizes are bytes per element; boolean takes one byte, 1 or 0.
		 */
		BooleanPrimitive(1), BytePrimitive(1), ByteObject(1), CharPrimitive(2), ShortPrimitive(2), IntPrimitive(4), FloatPrimitive(4), LongPrimitive(8), DoublePrimitive(8);

		private final int size;

		ElementKind(int size)
		{
			this.size = size;
		}
	}

	private static final String NOT_PRIMITIVE = "Object must be an array of primitives.";

	private final Object array;
	private final ElementKind kind;
	/**
	 * Index of the first element copied; the buffer covers this and the following whole elements.
	 */
	private final int first;
	private final ByteBuffer buffer;

	private PrimitiveArrayBuffer(Object array, ElementKind kind, int first, int end)
	{
		this.array = array;
		this.kind = kind;
		this.first = first;
		// Little-endian so the byte order matches .NET's, e.g. int 1 becomes 01 00 00 00.
		buffer = ByteBuffer.allocate((end - first) * kind.size).order(ByteOrder.LITTLE_ENDIAN);
		for (int i = first; i < end; i++)
			put(Array.get(array, i));
		// Leaves position at 0 so callers read and write from the first element's bytes.
		buffer.rewind();
	}

	public static Class<?> getElementType(Object array)
	{
		if (array == null || !array.getClass().isArray())
			throw new ArgumentException(NOT_PRIMITIVE);
		return array.getClass().getComponentType();
	}

	/**
	 * byte[] and Byte[] count as bytes; any other element type must be primitive.
	 */
	public static ElementKind kindOf(Class<?> type)
	{
		if (type == Byte.class)
			return ElementKind.ByteObject;
		if (!type.isPrimitive())
			throw new ArgumentException(NOT_PRIMITIVE);
		String name = type.getName();
		// Builds the constant from the primitive name, e.g. "int" gives "IntPrimitive".
		return ElementKind.valueOf(Character.toUpperCase(name.charAt(0)) + name.substring(1) + "Primitive");
	}

	public static int elementSize(ElementKind kind)
	{
		return kind.size;
	}

	/**
	 * The byte range offset .. offset + count must lie within the array's bytes.
	 */
	public static void checkBounds(Object array, int byteOffset, int count, int elementSize)
	{
		// Widened to long so a large offset, count or length times size cannot wrap around.
		if ((long) byteOffset + count > (long) Array.getLength(array) * elementSize)
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
	}

	public static PrimitiveArrayBuffer wrap(Object array, int byteOffset, int count, ElementKind kind, int elementSize)
	{
		checkBounds(array, byteOffset, count, elementSize);
		// Rounds down the start and up the end, e.g. offset 6, count 5, size 4 gives elements 1 to
		// 2, bytes 4 to 11.
		return new PrimitiveArrayBuffer(array, kind, byteOffset / elementSize, (byteOffset + count + elementSize - 1) / elementSize);
	}

	public ByteBuffer getByteBuffer()
	{
		return buffer;
	}

	/**
	 * The array byte offset at which the buffer starts.
	 */
	public int getByteOffset()
	{
		// E.g. first 1 with 4-byte ints gives 4, so the requested offset 6 sits 2 bytes into the
		// buffer.
		return first * kind.size;
	}

	public void writeBack()
	{
		// Reads at absolute positions, so it does not depend on where the buffer's position was
		// left.
		for (int p = 0; p < buffer.capacity(); p += kind.size)
			Array.set(array, first + p / kind.size, get(p));
	}

	private void put(Object v)
	{
		switch (kind)
		{
			case BooleanPrimitive:
				buffer.put((byte) ((Boolean) v ? 1 : 0));
				break;
			case CharPrimitive:
				buffer.putChar((Character) v);
				break;
			case ShortPrimitive:
				buffer.putShort((Short) v);
				break;
			case IntPrimitive:
				buffer.putInt((Integer) v);
				break;
			case FloatPrimitive:
				buffer.putFloat((Float) v);
				break;
			case LongPrimitive:
				buffer.putLong((Long) v);
				break;
			case DoublePrimitive:
				buffer.putDouble((Double) v);
				break;
			default:
				// BytePrimitive and ByteObject land here; a null Byte[] element is written as 0.
				buffer.put(v == null ? 0 : (Byte) v);
		}
	}

	private Object get(int p)
	{
		switch (kind)
		{
			case BooleanPrimitive:
				return buffer.get(p) != 0;
			case CharPrimitive:
				return buffer.getChar(p);
			case ShortPrimitive:
				return buffer.getShort(p);
			case IntPrimitive:
				return buffer.getInt(p);
			case FloatPrimitive:
				return buffer.getFloat(p);
			case LongPrimitive:
				return buffer.getLong(p);
			case DoublePrimitive:
				return buffer.getDouble(p);
			default:
				return buffer.get(p);
		}
	}
}
