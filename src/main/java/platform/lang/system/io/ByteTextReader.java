package platform.lang.system.io;

import java.nio.charset.StandardCharsets;

/**
 * Reads text from bytes in UTF-8.
 */
public class ByteTextReader
{
	private final byte[] data;
	private int position;

	public ByteTextReader(byte[] data)
	{
		this.data = data;
	}

	/**
	 * The text from the current position to the end; the reader is then at the end.
	 */
	public String readToEnd()
	{
		String text = new String(data, position, data.length - position, StandardCharsets.UTF_8);
		position = data.length;
		return text;
	}
}
