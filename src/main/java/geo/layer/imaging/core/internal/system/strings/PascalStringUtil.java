package geo.layer.imaging.core.internal.system.strings;

import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.core.internal.system.text.Charsets;
import geo.layer.imaging.errors.ImageException;

/**
 * Pascal strings: a length byte, then at most 255 bytes of text.
 */
public final class PascalStringUtil
{
	private PascalStringUtil()
	{
	}

	/**
	 * Rejects text longer than a length byte can count.
	 */
	public static void validate(String text)
	{
		if (Charsets.getDefault().getByteCount(text) > 255)
		{
			throw new ImageException("A Pascal string holds at most 255 bytes: " + text);
		}
	}

	/**
	 * Writes the length byte and the text, and returns the bytes written: "ab" gives 3.
	 */
	public static int write(OffsetStream stream, String text)
	{
		validate(text);
		byte[] bytes = Charsets.getDefault().getBytes(text);
		stream.writeByte((byte) bytes.length);
		stream.write(bytes);
		return bytes.length + 1;
	}
}
