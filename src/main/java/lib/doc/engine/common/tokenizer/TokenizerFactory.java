package lib.doc.engine.common.tokenizer;

import app.pdf.core.runtime.base.lang.io.AbstractByteStream;
import app.tokenizer.CharStreamParser;
import app.tokenizer.ReadSource;
import lib.doc.engine.common.base.system.io.ByteArrayStream;

/**
 * Makes PDF token sources over content bytes, and the byte classes they are scanned with.
 */
public final class TokenizerFactory
{
	/**
	 * Byte classes, filled by initialize(): 1 whitespace, 2 end of line (also whitespace).
	 */
	private static byte[] classes;

	private TokenizerFactory()
	{
	}

	/**
	 * Builds the byte classes once: NUL, tab, LF, FF, CR and space are PDF whitespace, LF and CR
	 * also end a line.
	 */
	public static synchronized void initialize()
	{
		if (classes == null)
		{
			byte[] table = new byte[256];
			for (char c : "\0\t\n\f\r ".toCharArray())
			{
				table[c] = 1;
			}
			table['\n'] = table['\r'] = 3;
			classes = table;
		}
	}

	/**
	 * True when byte c (0..255) is in class bit: 1 whitespace, 2 end of line.
	 */
	public static boolean isOfClass(int c, int bit)
	{
		initialize();
		return c >= 0 && c < 256 && (classes[c] & bit) != 0;
	}

	/**
	 * A source over a copy of the stream's bytes, so the stream's own position stays where it is.
	 */
	public static ReadSource create(ByteArrayStream stream)
	{
		return new CharStreamParser(new AbstractByteStream(stream.toByteArray()), 1, true);
	}
}
