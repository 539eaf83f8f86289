/*
 * Checks PdfNull's round trip through the text null, LineWriter's spacing and reported offset, and
 * that its reader fails on other text.
 */
package pdf.objects;

import static org.junit.Assert.*;

import app.pdf.engine.common.factory.ObjectTable;
import app.pdf.engine.document.io.codec.ParseException;
import app.tokenizer.Output;
import geo.layer.engine.core.common.io.ByteArrayStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import parse.state.LineWriter;

public class PdfNullTest
{
	private static String text(ByteArrayStream s)
	{
		return new String(s.toByteArray(), StandardCharsets.ISO_8859_1);
	}

	private static ByteArrayStream bytes(String s)
	{
		return new ByteArrayStream(s.getBytes(StandardCharsets.ISO_8859_1));
	}

	@Test
	public void serializesAndReadsBack()
	{
		PdfNull n = new PdfNull();
		assertEquals("null", text(n.toByteStream()));
		assertTrue(n.resolve() instanceof PdfNull);

		PdfObject[] result = new PdfObject[1];
		assertTrue(n.parse("null".getBytes(), ObjectTable.newSource(bytes("null")), result));
		assertTrue(result[0] instanceof PdfNull);
		assertFalse(n.parse("nil".getBytes(), ObjectTable.newSource(bytes("nil")), result));
		// A failed parse also clears result[0], which the earlier parse had set.
		assertNull(result[0]);
	}

	@Test
	public void lineWriterSeparatesObjectsAndReportsOffsets()
	{
		ByteArrayStream s = new ByteArrayStream();
		Output out = ObjectTable.newOutput(s);
		LineWriter w = new LineWriter();
		long[] at = { -1 };
		w.encode(out, new PdfNull(), at);
		w.encode(out, new PdfNull(), at);
		assertEquals("null null", text(s));
		// at ends at 5, where the second null starts: four bytes of null and one separating space.
		assertEquals(5L, at[0]);
	}

	@Test(expected = ParseException.class)
	public void readingOtherTextFails()
	{
		// Given true, the reader throws ParseException, whereas parse only returned false on nil.
		new PdfNull().getEncryptor().encodeFrom(ObjectTable.newSource(bytes("true")), new PdfObject[1]);
	}
}
