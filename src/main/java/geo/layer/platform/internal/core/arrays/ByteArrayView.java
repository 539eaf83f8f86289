/*
 * Presents an ObjectRegistry as a byte array: single reads and writes go to the registry, and bulk
 * copies check bounds, then move data buffer to buffer or through a backing array. The view
 * reports itself as non-flat and returns itself as its flat form, so copies between two byte views
 * take the buffer-to-buffer path. Every constructor chains to the three-argument form, which
 * creates the registry and hands it to the base class.
 */
package geo.layer.platform.internal.core.arrays;

import geo.layer.platform.internal.core.context.ExecutionContext;
import geo.layer.platform.internal.core.exceptions.ArgumentException;
import geo.layer.platform.internal.core.exceptions.ArgumentOutOfRangeException;
import geo.layer.platform.internal.core.exceptions.NullArgumentException;
import geo.layer.platform.internal.core.buffers.ObjectRegistry;
import geo.layer.platform.internal.core.buffers.ObjectTable;
import geo.layer.platform.internal.core.iterators.ByteBufferIterator;
import geo.layer.core.data.array.view.ArrayAccess;

import java.util.Iterator;

public class ByteArrayView extends ArrayViewBase implements ArrayAccess<Byte>
{
  private final ObjectRegistry typedBuffer;

  public ByteArrayView(int size)
  {
    // Uses zero as the value handed to the registry.
    this(size, (byte) 0);
  }

  public ByteArrayView(int size, byte value)
  {
    this(size, value, ExecutionContext.defaultContext());
  }

  public ByteArrayView(int size, byte value, ExecutionContext context)
  {
      super(context != null ? context : ExecutionContext.defaultContext(),
            new ObjectRegistry(size, context, value));

    // Same object as the base buffer, cast once so typed calls need no cast; size, disposal and
    // slicing in the base class act on it too.
    typedBuffer = (ObjectRegistry) buffer;
  }

  @Override
  public boolean isFlat()
  {
    return false;
  }

  @Override
  public void set(int index, Byte value)
  {
    // Unboxes value, so a null Byte throws NullPointerException before the registry is reached.
    setByte(index, value);
  }

  @Override
  public final Iterator<Byte> iterator()
  {
      return new ByteBufferIterator(typedBuffer, true, false);
  }

  public final byte getByte(int index)
  {
    return typedBuffer.readByte(index);
  }

  public Byte getBoxedByte(int index)
  {
    return getByte(index);
  }

  @Override
  public Object getArray()
  {
    // The copy methods in this document call getArray only on views that report themselves flat,
    // which this one does not.
    throw new UnsupportedOperationException();
  }

  @Override
  public ArrayViewBase asFlatArray()
  {
    return this;
  }

  public final void setByte(int index, byte value)
  {
    typedBuffer.writeByte(index, value);
  }

  @Override
  public Object get(int index)
  {
    return getBoxedByte(index);
  }

  @Override
  public int length()
  {
    return size();
  }

  @Override
  public final void copyTo(int index, ArrayAccess array, int arrayIndex, int length)
  {
    // Checks run in this order, so a null array is reported before any index error, and a negative
    // length is caught before the range checks, which then compare end positions. Example: size()
    // 5, index 3, length 3 gives 6 > 5 and throws ArgumentException.
    if (array == null) throw new NullArgumentException("destArray", "destination array is null.");
    if (index < 0) throw new ArgumentOutOfRangeException("selfIndex", "self index is less than the lower bound of current array.");
    if (arrayIndex < 0) throw new ArgumentOutOfRangeException("selfIndex", "destination index is less than the lower bound of destination array.");
    if (length < 0) throw new ArgumentOutOfRangeException("length", "length is less than zero.");
    if (index + length > size()) throw new ArgumentException("length", "length is greater than the number of elements from self index to the end of current array.");
    if (arrayIndex + length > array.length()) throw new ArgumentException("length", "length is greater than the number of elements from destination index to the end of destination array.");

    // Non-flat targets are copied buffer to buffer, flat ones through their backing array.
    if (!array.isFlat()) ObjectTable.copyBetween(buffer, index, array.asFlatArray().buffer, arrayIndex, length);
    else buffer.copyToArray(index, array.getArray(), arrayIndex, length);
  }

  @Override
  public final void copyFrom(int index, ArrayAccess array, int arrayIndex, int length)
  {
    // Same checks as copyTo, with array read from rather than written to.
    if (array == null)throw new NullArgumentException("sourceArray", "source array is null.");
    if (index < 0) throw new ArgumentOutOfRangeException("selfIndex", "self index is less than the lower bound of current array.");
    if (arrayIndex < 0) throw new ArgumentOutOfRangeException("selfIndex", "source index is less than the lower bound of source array.");
    if (length < 0) throw new ArgumentOutOfRangeException("length", "length is less than zero.");
    if (index + length > size()) throw new ArgumentException("length", "length is greater than the number of elements from self index to the end of current array.");
    if (arrayIndex + length > array.length()) throw new ArgumentException("length", "length is greater than the number of elements from source index to the end of source array.");

    // Non-flat sources are copied buffer to buffer, flat ones through their backing array.
    if (!array.isFlat()) ObjectTable.copyBetween(array.asFlatArray().buffer, arrayIndex, buffer, index, length);
    else buffer.copyFromArray(index, array.getArray(), arrayIndex, length);
  }
}
