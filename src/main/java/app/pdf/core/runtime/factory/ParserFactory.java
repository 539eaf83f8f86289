/*
 * Static factory with no instances. Each call returns a fresh ParseStackImpl as a ParseStack, or a
 * fresh PdfEncryptable built from the source, the value parser and the strict flag.
 */
package app.pdf.core.runtime.factory;

import app.tokenizer.PdfEncryptable;
import app.tokenizer.CharStreamParser;
import parse.state.ParseStack;
import parse.state.ParseStackImpl;
import pdf.objects.ValueParser;

public final class ParserFactory
{
	private ParserFactory()
	{
	}

	public static ParseStack createContext()
	{
		return new ParseStackImpl();
	}

	public static PdfEncryptable createState(CharStreamParser source, ValueParser parser, boolean strict)
	{
		return new PdfEncryptable(source, parser, strict);
	}
}
