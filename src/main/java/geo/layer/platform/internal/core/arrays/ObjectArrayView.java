/*
 * Presents a PdfReaderContext as a typed array of T and also as a TypedList, with element reads
 * and writes forwarded to that buffer. Bulk copies validate bounds and then either copy buffer to
 * buffer or go through the other view's backing array. Like the byte view, it reports itself
 * non-flat and returns itself as its flat form, so copies between such views use the buffer path.
 * getArray returns null here rather than throwing.
 */
package geo.layer.platform.internal.core.arrays;

import geo.layer.platform.internal.core.context.ExecutionContext;
import geo.layer.platform.internal.core.exceptions.ArgumentException;
import geo.layer.platform.internal.core.exceptions.ArgumentOutOfRangeException;
import geo.layer.platform.internal.core.exceptions.NullArgumentException;
import geo.layer.platform.internal.core.iterators.PdfEncryptable;
import geo.layer.platform.internal.core.buffers.ObjectTable;
import geo.layer.platform.internal.core.buffers.PdfReaderContext;
import geo.layer.core.data.array.view.ArrayAccess;
import geo.layer.platform.lists.Cursor;
import geo.layer.platform.lists.TypedList;

public class ObjectArrayView<T> extends ArrayViewBase implements ArrayAccess<T>, TypedList<T>
{
  /**
   * Element class given at construction; the same class is also handed to the buffer.
   */
  private final Class<T> elementType;
  private PdfReaderContext<T> typedBuffer;

  public ObjectArrayView(Class<T> type, int size, T defaultValue, ExecutionContext context)
  {
      super(context != null ? context : ExecutionContext.defaultContext(),
            new PdfReaderContext<T>(size, context, type, defaultValue));

    elementType = type;
    // Same object as the base buffer, cast so reads return T; base-class size, disposal and
    // slicing act on it too.
    typedBuffer = (PdfReaderContext<T>) buffer;
  }

  @Override
  public boolean isFlat()
  {
    return false;
  }

  @Override
  public void set(int index, T value)
  {
    // No unboxing happens here, so a null value is passed on to the buffer as is.
    setElement(index, value);
  }

  @Override
  public final Cursor<T> iterator()
  {
      return new PdfEncryptable<>(typedBuffer, true);
  }

  public final T getElement(int index)
  {
    return typedBuffer.readElement(index);
  }

  @Override
  public Object getArray()
  {
    // Null rather than an array; the copy methods here reach getArray only for views that report
    // themselves flat, which this one does not.
    return null;
  }

  @Override
  public ArrayViewBase asFlatArray()
  {
    return this;
  }

  public final void setElement(int index, T value)
  {
    typedBuffer.writeElement(index, value);
  }

  @Override
  public T get(int key)
  {
    // Same lookup as getElement; key is an index into the buffer.
    return getElement(key);
  }

  @Override
  public int length()
  {
    return size();
  }

  @Override
  public final void copyTo(int index, ArrayAccess array, int arrayIndex, int length)
  {
    // Validation order: null array, negative indexes, negative length, then end positions against
    // both sizes. Example: size() 4, destination length() 10, index 1, arrayIndex 8, length 3
    // passes the self check (4 ≤ 4) and fails the destination check (11 > 10).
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
    // Mirror of copyTo: the same checks with array as the source, and the buffer-to-buffer copy
    // passes the source buffer first.
    if (array == null) throw new NullArgumentException("sourceArray", "source array is null.");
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
