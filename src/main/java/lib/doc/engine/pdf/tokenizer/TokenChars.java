/*
 * Tests a byte for PDF whitespace by its class in the shared tokenizer factory's character table.
 */
package lib.doc.engine.pdf.tokenizer;

import lib.doc.engine.common.tokenizer.TokenizerFactory;

/**
 * Character classes of PDF syntax.
 */
public final class TokenChars
{
	private TokenChars()
	{
	}

	public static boolean isWhitespaceByte(int c)
	{
		return TokenizerFactory.isOfClass(c, 1);
	}
}
