package app.pdf.core.runtime.port.system.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The UTF-8 encoding (UTF8Encoding), with or without the byte order mark before the text.
 */
public class EscapeHandler
{
	private final boolean byteOrderMark;

	public EscapeHandler(boolean byteOrderMark)
	{
		this.byteOrderMark = byteOrderMark;
	}

	public Charset getCharset()
	{
		return StandardCharsets.UTF_8;
	}

	/**
	 * The bytes written before the text.
	 */
	public byte[] getPreamble()
	{
		return byteOrderMark ? new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF } : new byte[0];
	}
}
