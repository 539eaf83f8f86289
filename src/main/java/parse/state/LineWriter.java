package parse.state;

import pdf.lib.core.util.common.lang.ByteOps;
import pdf.lib.core.text.StreamFactory;
import pdf.lib.core.util.common.base.collections.SyncMap;
import pdf.lib.core.doc.parse.PdfChars;
import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import pdf.objects.PdfObject;

/**
 * Helper which can determine if a separator or line break should be added.
 * <p>
 */
public class LineWriter implements Encoder
{
  // Encoders cached by state key.
  private SyncMap stateStack = new SyncMap();
  // Flag whether state flag has been changed.
  private boolean flagged;

  /**
   * Code of the previously encoded state. 0 means nothing has been encoded yet, and then no
   * separator is written.
   */
  private int lastCode;

  /**
   * Creates an empty instance.
   */
  public LineWriter()
  {
    flagged = false;
    lastCode = 0;
  }

  @Override
  public void encode(Output writer, PdfObject source, long[] length)
  {
    // The counter is reset before the encoder adds to it, so the array needs at least one element.
    length[0] = 0;
    encodeObject(writer, source, true, length);
  }

  @Override
  public void encodeFinal(Output writer, PdfObject source)
  {
    // The final pass uses a throwaway length counter because its value is never reported back.
    encodeObject(writer, source, false, new long[] { 0 });
  }

  /**
   * Delegates to the encoder of the first argument, passing on the current flag state.
   *
   * @param source
   * @param args
   */
  @Override
  public void encodeFrom(ReadSource source, PdfObject[] args)
  {
    try
    {
      // Invalid?
      if (!(args[0] instanceof ParseState))
        throw new ParseException();

      // Process using original encoder.
      synchronized (this.stateStack.getSyncRoot())
      {
        ByteOps.tryCast(args[0], ParseState.class);
        // The delegate runs while holding the cache's sync root, so the flag hand-off and the
        // encode happen under one lock.
        Encoder encoder = args[0].getEncryptor();

        // Apply new flag state if required.
        FlagListener listener = ByteOps.tryCast(encoder, FlagListener.class);
        // Only encoders that also implement FlagListener get the current flag. Other encoders run
        // unchanged.
        if (listener != null)
          listener.setFlag(getFlagged());

        encoder.encodeFrom(source, args);
      }
    } catch (
          @SuppressWarnings("unused") ClassCastException ex)
    {
      // A failed cast is rethrown as ParseException, so callers only handle that one type.
      throw new ParseException(ex.getMessage());
    }
  }

  /**
   * Writes a separator or line break where needed, then encodes the object.
   *
   * @param dest
   * @param source
   * @param positionEnabled
   *          Whether the length is passed on to the encoder.
   * @param length
   */
  public void encodeObject(Output dest, PdfObject source, boolean positionEnabled, long[] length)
  {
    try
    {
      // Invalid?
      if (!(source instanceof ParseState))
        throw new ParseException();

      // Process using original encoder.
      ParseState state = ByteOps.tryCast(source, ParseState.class);

      // Fetch existing encoder.
      Encoder encoder = ByteOps.tryCast(this.stateStack.get(state.getResult()), Encoder.class);
      // Encoders are cached by result key, so later objects with the same key reuse the first
      // object's encoder.
      if (encoder == null)
      {
        // Create, if possible.
        encoder = source.getEncryptor();
        this.stateStack.put(state.getResult(), encoder);
      }

      // bw is the context depth, and 0 means top level. For example, lastCode 5 followed by code 4
      // adds one space unless the output already ends in a space or line break. Codes 2, 3, 6 and
      // 7 never get one.
      int bw = dest.getContext().size();
      int code = state.getCode();

      // Need a separator?
      boolean br = ((code != 6) && (code != 7)
                  && (code != 3) && (code != 2)) && (lastCode != 0)
                  && ((lastCode == 8) && (bw > 0) || (lastCode == 5)
                              || (lastCode == 1) || (lastCode == 10)
                              || (lastCode == 3));
      // Separator Needed?
      if (br)
      {
        // Space?
        if (!PdfChars.isLineBreak((char) (dest.currentByte() & 0xff)) && ' ' != (char) (dest.currentByte() & 0xff))
        {
          dest.writeText(StreamFactory.repeat(' ', 1));
        }
      }
      // Line break before code 8 at the top level.
      if ((state.getCode() == 8) && (bw == 0)
                  && !PdfChars.isLineBreak((char) (dest.currentByte() & 0xff)))
        dest.writeText("\r\n");

      // Try to use original reader.
      if (positionEnabled)
        encoder.encode(dest, source, length);
      else
        encoder.encodeFinal(dest, source);

      // Release unused reference.
      if (source.hasIndirectRef())
        source.getIndirectRef().setInUse(false);

      // This is reached only after a successful encode, so a failed cast keeps the previous code.
      lastCode = state.getCode();
    } catch (
          @SuppressWarnings("unused") ClassCastException ex)
    {
      throw new ParseException(ex.getMessage());
    }
  }

  /**
   * Returns {@code TRUE} if flag status has been updated.
   *
   * @return
   */
  public boolean getFlagged()
  {
    return flagged;
  }

  /**
   * Indicates whether a flag has been changed.
   *
   * @param flagged
   */
  public void setFlagged(boolean flagged)
  {
    this.flagged = flagged;
  }
}
