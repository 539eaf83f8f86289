/*
 * Stores a stack of Source objects plus four flags that only hold what callers set. Items are read
 * through a mirrored index, the copying constructor and copyFrom refill the stack from another
 * ParseStack, and empty moves the contents into a new instance.
 */
package parse.state;

import pdf.lib.core.util.common.base.collections.ObjectStack;
import app.tokenizer.Source;

public class ParseStackImpl implements ParseStack
{
  private ObjectStack stack = new ObjectStack();
  private boolean sorted;
  private boolean dirty;
  private boolean buffered;
  private boolean locked;

  public ParseStackImpl()
  {
  }

  public ParseStackImpl(ParseStack copyFrom)
  {
    this();
    copyFrom(copyFrom);
  }

  @Override
  public void setSorted(boolean sorted)
  {
    this.sorted = sorted;
  }

  @Override
  public void setDirty(boolean dirty)
  {
    this.dirty = dirty;
  }

  @Override
  public int size()
  {
    return stack.size();
  }

  @Override
  public void push(Source obj)
  {
    stack.push(obj);
  }

  @Override
  public Source get(int pos)
  {
    // Indexes a snapshot array from its end: with three items, pos 0 reads arr[2] and pos 2 reads
    // arr[0]; a pos outside 0..size-1 throws.
    Source[] arr = new Source[stack.size()];
    stack.toArray(arr);
    return arr[size() - 1 - pos];
  }

  @Override
  public boolean isSorted()
  {
    return sorted;
  }

  /**
   * Clear all items from stack.
   */
  public void clearItems()
  {
    stack.clear();
  }

  @Override
  public ParseStack empty()
  {
    // The copy gets the items only, so its sorted, dirty, buffered and locked flags stay false.
    ParseStackImpl ret = new ParseStackImpl(this);
    stack.clear();
    return ret;
  }

  @Override
  public void copyFrom(ParseStack copyFrom)
  {
    // Clearing first leaves only copyFrom's items, pushed from its highest index down to 0.
    clearItems();
    for (int i = copyFrom.size() - 1; i >= 0; i--)
      push(copyFrom.get(i));
  }

  @Override
  public boolean isDirty()
  {
    return dirty;
  }

  @Override
  public Source pop()
  {
    return (Source) stack.pop();
  }

  @Override
  public boolean isBuffered()
  {
    return buffered;
  }

  @Override
  public void setBuffered(boolean buffered)
  {
    this.buffered = buffered;
  }

  @Override
  public boolean isLocked()
  {
    return locked;
  }

  @Override
  public void setLocked(boolean locked)
  {
    this.locked = locked;
  }
}
