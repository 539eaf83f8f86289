package lib.doc.engine.common.base.system.io;

/**
 * The read, write and seek surface of a byte stream, as the content parser reads it: the
 * content-stream buffers and the decoded data of PDF streams carry it.
 */
public interface AbstractByteStream
{
	/**
	 * Reads up to length bytes into bytes from index and returns how many it read, 0 at the end.
	 */
	int read(byte[] bytes, int index, int length);

	void write(byte[] bytes, int index, int count);

	/**
	 * Moves the position (origin 0 from the start, 1 from the position, 2 from the end).
	 */
	long transform(long offset, int origin);

	default long seek(long offset, int origin)
	{
		return transform(offset, origin);
	}

	default void writeByte(byte b)
	{
		write(new byte[] { b }, 0, 1);
	}
}
