package app.tokenizer;

import pdf.lib.core.util.common.base.Disposable;

/**
 * Required by any item that needs to be aware of the buffer that it is using.
 *
 */
public interface ReadBuffer extends Disposable
{
  /**
   * Sets the buffer.
   *
   * @param buffer
   */
  public void setBuffer(byte[] buffer);

  /**
   * @return {@code Byte[]}
   */
  public byte[] getBuffer();

  /**
   * Reads the next token.
   *
   * @return int
   */
  public int readToken();
}
