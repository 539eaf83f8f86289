/*
 * Checks that DoubleValue writes plain decimals and parses them back from buffered bytes.
 */
package pdf.objects;

import static org.junit.Assert.*;

import app.pdf.engine.common.factory.ObjectTable;
import geo.layer.engine.core.common.io.ByteArrayStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class DoubleValueTest
{
	private static double parse(String text)
	{
		byte[] b = text.getBytes(StandardCharsets.ISO_8859_1);
		PdfObject[] objs = new PdfObject[1];
		// parse gets the bytes both as a buffer and as a source over the same stream, and puts the
		// value in objs[0].
		assertTrue(new DoubleValue().parse(b, ObjectTable.newSource(new ByteArrayStream(b)), objs));
		return ((DoubleValue) objs[0]).doubleValue();
	}

	@Test
	public void writesPlainDecimalsAndReadsThemBack()
	{
		assertEquals("3", new String(new DoubleValue(3).toByteStream().toByteArray()));
		assertEquals("-0.125", new String(new DoubleValue(-0.125).toByteStream().toByteArray()));
		assertEquals(2.25, ((DoubleValue) new DoubleValue(2.25).resolve()).doubleValue(), 0);
		// toString cuts 1/3 to ten decimal places.
		assertEquals("0.3333333333", new DoubleValue(1 / 3.0).toString());
	}

	@Test
	public void parsesBufferedBytesOrFallsBackToTheSource()
	{
		assertEquals(12.5, parse("12.5 "), 0);
		assertEquals(-42, parse("-42"), 0);
		// Text starting with a name is no number, so parse returns false without touching the null
		// source.
		assertFalse(new DoubleValue().parse("/N".getBytes(), null, new PdfObject[1]));
	}
}
