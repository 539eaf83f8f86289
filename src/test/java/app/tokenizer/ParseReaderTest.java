/*
 * Checks that ParseReader returns a state's token code when the source starts with matching text
 * and 0 otherwise, that it does this without moving the source, and that a null source is refused.
 */
package app.tokenizer;

import static org.junit.Assert.*;

import pdf.objects.ArrayValue;
import pdf.objects.NameValue;
import app.pdf.core.runtime.base.lang.io.AbstractByteStream;
import geo.layer.core.port.net.system.ArgumentNullException;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import parse.state.ParseState;
import pdf.objects.DoubleValue;

/**
 * A token reader tries its parse state on the source.
 */
public class ParseReaderTest
{
	private static int token(String text, ParseState state)
	{
		CharStreamParser source = new CharStreamParser(new AbstractByteStream(text.getBytes(StandardCharsets.ISO_8859_1)), 1, true);
		// For the inputs here, an array gives 6, a name 3 and a number 10; a string checked
		// against DoubleValue, or empty input, gives 0.
		int code = new ParseReader(source, state).readToken();
		// the complex state reads from the source without consuming it
		assertEquals(0, source.getPosition());
		return code;
	}

	@Test
	public void readsTheCodeOfAMatchingState()
	{
		assertEquals(6, token("[1 2]", new ArrayValue()));
		assertEquals(3, token("/Name", new NameValue("")));
		assertEquals(10, token("-2.5", new DoubleValue()));
		assertEquals(0, token("(text)", new DoubleValue()));
		assertEquals(0, token("", new ArrayValue()));
		try
		{
			// Building a reader with a null source throws ArgumentNullException before anything is
			// read.
			new ParseReader(null, new DoubleValue());
			fail();
		}
		catch (ArgumentNullException expected)
		{
		}
	}
}
