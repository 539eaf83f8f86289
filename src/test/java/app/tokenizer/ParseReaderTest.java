package app.tokenizer;

import static org.junit.Assert.*;

import pdf.objects.ArrayValue;
import pdf.objects.NameValue;
import app.pdf.core.runtime.base.lang.io.AbstractByteStream;
import geo.layer.core.port.net.system.ArgumentNullException;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import pdf.objects.DoubleValue;

/**
 * J12: a chain of token readers, each trying its parse state and passing on what it does not match.
 */
public class ParseReaderTest
{
	private static int token(String text)
	{
		CharStreamParser source = new CharStreamParser(new AbstractByteStream(text.getBytes(StandardCharsets.ISO_8859_1)), 1, true);
		ParseReader array = new ParseReader(source, new ArrayValue());
		ParseReader name = new ParseReader(source, new NameValue(""));
		array.setNextReader(name);
		name.setNextReader(new ParseReader(source, new DoubleValue()));
		int code = array.readToken();
		// the complex state reads from the source without consuming it
		assertEquals(0, source.getPosition());
		return code;
	}

	@Test
	public void readsTheCodeOfTheFirstMatchingState()
	{
		assertEquals(6, token("[1 2]"));
		assertEquals(3, token("/Name"));
		assertEquals(10, token("-2.5"));
		assertEquals(0, token("(text)"));
		assertEquals(0, token(""));
		try
		{
			new ParseReader(null, new DoubleValue());
			fail();
		}
		catch (ArgumentNullException expected)
		{
		}
	}
}
