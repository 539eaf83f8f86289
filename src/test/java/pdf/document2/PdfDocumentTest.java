/*
 * Tests PdfDocument in three steps. A fresh document saves as a catalog and an empty page tree
 * that parse back at the offsets the xref lists. Saving again into the document's own source
 * appends only the changed catalog and a new Info dictionary, linked by Prev. The last test covers
 * the constructor's version range, Info handling and a repeated dispose.
 */
package pdf.document2;

import static org.junit.Assert.*;

import app.tokenizer.CharStreamParser;
import geo.layer.core.port.net.system.ArgumentException2;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import pdf.objects.DictionaryValue;
import pdf.objects.NameValue;
import pdf.objects.PdfStringContext;
import platform.lang.system.io.AbstractByteStream;
import platform.lang.system.io.ByteArrayStream;

public class PdfDocumentTest
{
	private static String text(AbstractByteStream s)
	{
		return new String(s.toByteArray(), StandardCharsets.ISO_8859_1);
	}

	private static String objectAt(byte[] bytes, long offset)
	{
		CharStreamParser in = new CharStreamParser(new app.pdf.core.runtime.base.lang.io.AbstractByteStream(bytes), 1, true);
		in.seek(offset, 0);
		return in.withFilter((app.pdf.core.document.objects.PdfContext) null).toString();
	}

	@Test
	public void savesAFileThatParsesBack()
	{
		ByteArrayStream out = new ByteArrayStream();
		new PdfDocument(5).save(out);
		String pdf = text(out);
		assertTrue(pdf, pdf.startsWith("%PDF-1.5\n1 0 obj\n") && pdf.endsWith("\n%%EOF\n"));
		Matcher xref = Pattern.compile("startxref\n(\\d+)").matcher(pdf);
		assertTrue(xref.find());
		// The xref starts at the startxref offset with one subsection of three entries, object 0
		// free with generation 65535.
		assertTrue(pdf.startsWith("xref\n0 3\n0000000000 65535 f\r\n", Integer.parseInt(xref.group(1))));
		Matcher entry = Pattern.compile("(\\d{10}) 00000 n\r\n(\\d{10}) 00000 n").matcher(pdf);
		assertTrue(entry.find());
		byte[] bytes = out.toByteArray();
		assertEquals("<< /Type /Catalog /Pages 2 0 R >>", objectAt(bytes, Long.parseLong(entry.group(1))));
		assertEquals("<< /Type /Pages /Kids [] /Count 0 >>", objectAt(bytes, Long.parseLong(entry.group(2))));
		// The trailer dictionary is parsed from just past the seven letters of "trailer".
		assertEquals("<< /Root 1 0 R /Size 3 >>", objectAt(bytes, pdf.indexOf("trailer") + 7));
	}

	@Test
	public void savingIntoTheSourceAppendsOnlyChangedObjects()
	{
		PdfDocument doc = new PdfDocument(3);
		AbstractByteStream source = doc.getState().getSource();
		// The first save writes the whole file into the source stream.
		doc.save(source);
		String first = text(source);
		DictionaryValue info = new DictionaryValue();
		info.put("Trapped", new NameValue("False"));
		doc.getStructure().setInfo(doc.getState().getCache().add(info));
		doc.getStructure().getRoot().getBaseObject().asDictionary().put("PageMode", new NameValue("UseNone"));
		doc.save(source);
		String update = text(source).substring(first.length());
		// Only object 1, changed by PageMode, and the new object 3 are written, in compact form
		// without spaces; object 2 is left out.
		assertTrue(update, update.startsWith("1 0 obj\n<</Type/Catalog/Pages 2 0 R/PageMode/UseNone>>\nendobj\n3 0 obj\n<</Trapped/False>>\nendobj\n"));
		// Subsection 0 2 covers object 0 and object 1, which now starts where the first file
		// ended; subsection 3 1 covers Info.
		assertTrue(update, update.contains("\nxref\n0 2\n0000000000 65535 f\r\n" + String.format("%010d", first.length()) + " 00000 n\r\n3 1\n"));
		// Prev carries the first file's startxref offset, chaining the update to it.
		assertTrue(update, update.contains("<</Root 1 0 R/Size 4/Info 3 0 R/Prev " + first.replaceAll("(?s).*startxref\n(\\d+).*", "$1") + ">>"));
	}

	@Test
	public void versionInfoAndDispose()
	{
		// Versions 0 and 8 throw ArgumentException2, while 7 is accepted below.
		for (int version : new int[] { 0, 8 })
			try
			{
				new PdfDocument(version);
				fail();
			}
			catch (ArgumentException2 expected)
			{
			}
		PdfDocument doc = new PdfDocument(7);
		DocumentView view = doc.getStructure();
		assertNull(view.getInfo());
		PdfStringContext info = doc.getState().getCache().add(new DictionaryValue());
		view.setInfo(info);
		assertSame(info, view.getInfo());
		view.setInfo(null);
		// Setting Info to null removes the key from the trailer.
		assertFalse(doc.getState().getTrailer().hasKey("Info"));
		assertEquals(0, view.getPages().getCount());
		doc.dispose();
		assertNull(doc.getState().getSource());
		// A second dispose, with the source already null, does not throw.
		doc.dispose();
	}
}
