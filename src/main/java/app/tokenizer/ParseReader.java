package app.tokenizer;

import geo.layer.core.port.net.system.ArgumentNullException;
import parse.state.ParseState;
import pdf.lib.core.doc.objects.PdfComplexContext;
import pdf.objects.PdfStringContext;

/**
 * Implements a simple buffer reader.
 */
final class ParseReader extends ReaderBase
{
  private ReadSource listener;

  /**
   * Initializes a new instance of {@code ParseReader} class.
   *
   * @param listener
   * @param sentinel
   */
  public ParseReader(ReadSource listener, ParseState sentinel)
  {
    super(sentinel);
    // The listener is rejected when null because readToken and dispose both use it.
    if (listener == null)
      throw new ArgumentNullException("reader");
    this.listener = listener;
  }

  /**
   * Disposes resources.
   */
  @Override
  public final void dispose()
  {
    super.dispose();
    if (listener != null)
    {
      listener.dispose();
      // Cleared after disposal so that a second dispose does not dispose the listener again.
      listener = null;
    }
  }

  /**
   * Returns the matching state's code, or else the next reader's result. Returns 0 when nothing in
   * the chain matches.
   */
  @Override
  public final int readToken()
  {
    if (isEnd())
      // Peek ahead.
      code = listener.peekBytes(6);

    // These states parse from the reader directly, so the buffer is kept to be restored.
    boolean unsafe = (currentState() instanceof PdfComplexContext) || (currentState() instanceof PdfStringContext);
    // Buffered?
    if (unsafe)
    {
      // Store existing buffer.
      byte[] buf = getBuffer();
      // Try the current reader.
      if (currentState().tryParse(listener))
        return currentState().getCode();

      // Restore
      setBuffer(buf);
    }
    // Try buffer.
    else
    {
      // Other states only match the current buffer and never read from the listener.
      if (currentState().matchBytes(getBuffer()))
        return currentState().getCode();
    }
    // Dispatch to next reader.
    if (nextReader() != null)
      return nextReader().readToken();

    // No reader matched.
    return 0;
  }
}
