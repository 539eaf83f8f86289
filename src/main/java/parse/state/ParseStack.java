package parse.state;

import app.tokenizer.Source;

/**
 * Stack of sources forming the parse context.
 */
public interface ParseStack
{
  public void setSorted(boolean sorted);

  public void setDirty(boolean dirty);

  public int size();

  public void push(Source cur);

  /**
   * In ParseStackImpl, position 0 is the most recently pushed source.
   */
  public Source get(int pos);

  public boolean isSorted();

  public ParseStack empty();

  public void copyFrom(ParseStack src);

  public boolean isDirty();

  public Source pop();

  /**
   * Whether the sources of this context buffer what they read or write.
   */
  public boolean isBuffered();

  public void setBuffered(boolean buffered);

  /**
   * Whether the context is held by a reader or writer that works through it.
   */
  public boolean isLocked();

  public void setLocked(boolean locked);
}
