package lib.docs.core.pdf.security.strings.impl;

import lib.docs.core.common.system.base.text.TextEncoding;
import lib.docs.core.pdf.io.TextUtils;

/**
 * The text encoding of a string object: text to the raw bytes a PDF string holds (one char a
 * byte) and back. With a byte order mark, UTF-16BE text is marked by FE FF and unmarked text is
 * read one char a byte; without one, the bytes are always UTF-16BE.
 */
public class StringCipher
{
	private final boolean byteOrderMark;

	public StringCipher(boolean byteOrderMark)
	{
		this.byteOrderMark = byteOrderMark;
	}

	public String encode(String text)
	{
		String bytes = TextUtils.bytesToString(TextEncoding.bigEndianUnicode().getBytes(text));
		return byteOrderMark ? "\u00FE\u00FF" + bytes : bytes;
	}

	/**
	 * hex and ignoreEncryption matter only to a cipher bound to a security handler.
	 */
	public String decode(String text, boolean hex, boolean ignoreEncryption)
	{
		boolean marked = text.startsWith("\u00FE\u00FF");
		if (byteOrderMark && !marked)
		{
			return text;
		}
		return new String(TextEncoding.bigEndianUnicode().getChars(TextUtils.toBytes(marked ? text.substring(2) : text)));
	}
}
