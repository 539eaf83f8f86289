package app.tokenizer;

import pdf.lib.core.util.common.base.Disposable;
import pdf.lib.core.util.common.base.streams.DataStream;
import parse.state.ParseStack;
import pdf.lib.core.doc.objects.PdfContext;
import pdf.lib.core.doc.objects.PdfObject;

/**
 * Represents a byte-oriented input source.
 *
 */
public interface ReadSource extends Source, Disposable
{
  /**
   * Peeks the specified count of bytes from the input.
   *
   * @param num
   *          The number of bytes to peek.
   *
   * @return The peeked bytes.
   */
  public byte[] peekBytes(int num);

  /**
   * Gets the next input string with the specified length.
   *
   * @param i
   *          The number of characters to get.
   *
   * @return The string read.
   */
  public String readString(int i);

  /**
   * Skips the rest of the input.
   */
  public void skipRest();

  /**
   * Peeks the next byte from the input.
   *
   * @return The peeked byte.
   */
  public byte peekByte();

  /**
   * @return {@link ParseStack}
   */
  @Override
  public ParseStack getContext();

  /**
   * @return String
   */
  public String getLabel();

  /**
   * Marks the current position.
   */
  public void markPosition();

  /**
   * Reset to the previous marked position.
   */
  public void resetPosition();

  /**
   * Reads up to the requested number of bytes from the source.
   *
   * @param buf
   * @param off
   * @param len
   * @return int
   */
  public int read(byte[] buf, int off, int len);

  /**
   * Gets the underlying stream.
   *
   * @return
   */
  public DataStream getStream();

  /**
   * Peeks the next character.
   *
   * @return char
   */
  public char peek();

  /**
   * Reads the next byte from the input.
   *
   * @return The next byte.
   */
  public byte readByte();

  /**
   * Reads the next character from the input.
   *
   * @return The next character.
   */
  public char readChar();

  /**
   * Reads up to the requested number of characters from the source.
   *
   * @param dest
   * @param offset
   * @param count
   *
   * @return int
   */
  public int readChars(char[] dest, int offset, int count);

  /**
   * @param mat1
   * @param mat2
   * @param allowsWhite
   *
   * @return String
   */
  public String matchAny(String[] mat1, String[] mat2, boolean allowsWhite);

  /**
   * @param parentCache
   * @return {@link PdfObject}
   */
  public PdfObject withFilter(PdfContext parentCache);
}
