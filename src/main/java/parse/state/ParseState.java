package parse.state;

import pdf.lib.core.util.common.base.ObjectKey;
import app.tokenizer.ReadSource;
import pdf.objects.PdfObject;

/**
 * Represents a parse state. Role-specific parse states should implement this interface.
 *
 */
public interface ParseState
{
  /**
   * Attempt parse, returning success.
   *
   * @param context
   * @return boolean   Returns {@code TRUE} if parse succeeded.
   */
  public boolean tryParse(ReadSource context);

  /**
   * Sets the flag.
   *
   * @param flags
   */
  public void setFlag(boolean flags);

  /**
   * Gets the code for the current state.
   *
   * @return int
   */
  public int getCode();

  /**
   * Parse source bytes into objects.
   *
   * @param source
   *          The source bytes.
   * @param parent
   * @param refs
   */
  public boolean parse(byte[] source, ReadSource parent, PdfObject[] refs);

  /**
   * Gets the key of this state.
   *
   * @return
   */
  public ObjectKey getResult();

  /**
   * Match the byte array.
   *
   * @param buffer
   * @return
   */
  public boolean matchBytes(byte[] buffer);
}
