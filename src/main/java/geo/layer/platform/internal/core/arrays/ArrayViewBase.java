/*
 * Holds the execution context and the ObjectTable buffer shared by typed array views, and routes
 * size, read-only, limit, disposal and slicing to that buffer. Subclasses supply the typed copyTo
 * and copyFrom, and when copying they read the protected buffer of other views directly.
 */
package geo.layer.platform.internal.core.arrays;

import geo.layer.platform.internal.core.context.ExecutionContext;
import geo.layer.platform.internal.core.segments.Segment;
import geo.layer.platform.internal.core.exceptions.ArgumentException;
import geo.layer.platform.internal.core.exceptions.ArgumentOutOfRangeException;
import geo.layer.platform.internal.core.buffers.ObjectTable;
import geo.layer.core.data.array.view.ArrayAccess;
import geo.layer.runtime.core.lang.system.CloseableType;
import geo.layer.platform.internal.core.lifecycle.Disposable;
import geo.layer.platform.lists.TypedList;

public abstract class ArrayViewBase implements Disposable, CloseableType
{
  protected final ExecutionContext context;
  protected final ObjectTable buffer;

  public ArrayViewBase(ExecutionContext context, ObjectTable buffer)
  {
    // A null context is replaced by the default one, so context is never null; buffer is stored as
    // given.
    this.context = (context == null) ? ExecutionContext.defaultContext() : context;
    this.buffer = buffer;
  }

  public abstract void copyTo(int index, ArrayAccess array, int arrayIndex, int length);
  public abstract void copyFrom(int index, ArrayAccess array, int arrayIndex, int length);

    public final void setReadOnly(boolean value) { this.buffer.state.setReadOnly(value); }

  public final int size()
  {
    return buffer.count();
  }

  @Override
  public final void dispose()
  {
    buffer.dispose();
  }

  public final void setLimit(long value)
  {
      this.buffer.state.setLimit(value);
  }

  public final TypedList<Segment> slice(int offset, int size, boolean value)
  {
    if (offset < 0) throw new ArgumentOutOfRangeException("offset", "offset is less than the lower bound of current array.");
    if (size < 0) throw new ArgumentOutOfRangeException("count", "count is less than zero.");
    // Example: with size() 10, offset 8 and size 3 give 11 and throw, while offset 8 and size 2
    // pass.
    if (offset + size > size()) throw new ArgumentException("count", "count is greater than the number of elements from offset to the end of current array.");
    return buffer.slice(offset, size, value);
  }
}
