package pdf.objects;

import static org.junit.Assert.*;

import org.junit.Test;

public class SyntaxValueTest
{
	private static String text(PdfObject o)
	{
		return new String(o.toByteStream().toByteArray());
	}

	@Test
	public void writesPdfSyntaxAndReadsItBack()
	{
		ArrayValue a = new ArrayValue();
		a.addAll(new NameValue("A b"), new DoubleValue(2.5), new ReferenceValue(null, 4, 0), new PdfNull(), new PdfTextString("s"), new BooleanValue(true));
		DictionaryValue d = new DictionaryValue();
		d.put("K", a);
		d.put("N", new DoubleValue(3));
		assertEquals("<</K[/A#20b 2.5 4 0 R null(s)true]/N 3>>", text(d));
		PdfObject back = d.resolve();
		assertTrue(back instanceof DictionaryValue);
		assertEquals(text(d), text(back));
		assertEquals(4, ((ReferenceValue) back.asDictionary().getEntry("K").toArray().get(2)).getNumber());
		assertEquals(1.6, ((HeaderValue) new HeaderValue("PDF-1.6").resolve()).getVersion(), 0);
		d.putEntry("N", null);
		assertFalse(d.hasKey("N"));
	}
}
