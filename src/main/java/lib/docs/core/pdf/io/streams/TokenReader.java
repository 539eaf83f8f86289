package lib.docs.core.pdf.io.streams;

import app.pdf.core.runtime.base.lang.io.AbstractByteStream;
import app.tokenizer.CharStreamParser;

/**
 * A tokenizer that reads string tokens whole.
 */
public class TokenReader extends CharStreamParser
{
	public TokenReader(AbstractByteStream stream, int mode, boolean closeStream)
	{
		super(stream, mode, closeStream);
	}

	/**
	 * After any whitespace: a literal string with its parentheses or a hex string with its angle
	 * brackets, else the one char that starts neither.
	 */
	public String readToken()
	{
		resetPosition();
		return readBracketed();
	}
}
