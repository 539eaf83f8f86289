package app.tokenizer;

import parse.state.ParseStack;

/**
 * Describes basic operations for navigating the parse source. The interface is common to both input and output
 * sources.
 *
 */
public interface Source
{
  /**
   * Gets {@code TRUE} if the end has been reached.
   *
   * @return boolean
   */
  public boolean isEnd();

  /**
   * Seek to the specified position from the specified origin.
   *
   * @param position
   *          The position in bytes.
   * @param origin
   *          The origin of the seek.
   */
  public void seek(long position, int origin);

  /**
   * Gets the length of the item in <em>bytes</em>.
   *
   * @return
   */
  public long getLength();

  /**
   * Returns {@code TRUE} if there are more bytes.
   *
   * @return boolean
   */
  public boolean hasMore();

  /**
   * Closes the source.
   */
  public void close();

  /**
   * Gets the current parse context.
   *
   * @return
   */
  public ParseStack getContext();

  /**
   * @return {@link ReadBuffer}
   */
  public ReadBuffer getState();

  /**
   * Gets current absolute position in stream.
   *
   * @return
   */
  public long getPosition();
}
