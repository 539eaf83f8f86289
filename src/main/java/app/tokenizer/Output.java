/*
 * Declares a disposable, navigable byte sink for bytes, chars, text or array ranges; LineWriter
 * reads currentByte so it does not double separators.
 */
package app.tokenizer;

import pdf.lib.core.util.common.base.Disposable;
import parse.state.ParseStack;

/**
 * Describes byte output methods.
 */
public interface Output extends Source, Disposable
{
  public void writeByte(byte b);

  public void writeText(String b);

  public void writeChar(char c8);

  public byte currentByte();

  @Override
  public ParseStack getContext();

  public void write(byte[] data);

  public void write(byte[] data, int offset, int length);
}
