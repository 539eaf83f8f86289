/*
 * Checks that PdfDocumentImpl builds a one-page document whose saved bytes read back object by
 * object through the xref table, that its Info dates follow the default time zone, and that
 * objects added by hand share the file's numbering. The object helper reads the offset after
 * startxref, takes the wanted entry's ten-digit offset and parses the object there.
 */
package pdf.document;

import static org.junit.Assert.*;

import app.tokenizer.CharStreamParser;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.ArgumentException2;
import java.nio.charset.StandardCharsets;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import pdf.engine.core.common.factory.ObjectFactory;
import pdf.engine.core.common.system.lang.io.AbstractByteStream;
import pdf.engine.core.document.objects.PdfFile;
import pdf.engine.core.document.objects.PdfName;

public class PdfDocumentImplTest
{
	private static String save(PdfDocumentImpl document)
	{
		AbstractByteStream out = new AbstractByteStream();
		document.save(out);
		return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
	}

	/** The object the xref entry of number points at, read with the tokenizer. */
	private static String object(String pdf, int number)
	{
		// The regex keeps only the digits after startxref, the byte offset of the xref section.
		int xref = Integer.parseInt(pdf.replaceAll("(?s).*startxref\n(\\d+).*", "$1"));
		long offset = Long.parseLong(pdf.substring(xref).split("\r?\n")[2 + number].substring(0, 10));
		CharStreamParser in = new CharStreamParser(new app.pdf.core.runtime.base.lang.io.AbstractByteStream(pdf.getBytes(StandardCharsets.ISO_8859_1)), 1, true);
		in.seek(offset, 0);
		return in.withFilter((app.pdf.core.document.objects.PdfContext) null).toString();
	}

	@Test
	public void createsAOnePageDocumentThatReadsBack()
	{
		TimeZone zone = TimeZone.getDefault();
		// The zone is forced to GMT+02:00 so the dates end in +02'00', and restored in finally so
		// other tests keep their zone.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
		try
		{
			// Version 4 gives the header %PDF-1.4; catalog, pages, info and page take numbers 1 to
			// 4, so the trailer Size is 5.
			PdfDocumentImpl document = new PdfDocumentImpl(4, "Writer", "Sub", "Title");
			assertSame(document, document.getCatalog().getContext().getValue("EngineDocument"));
			assertTrue(document.isModified());
			String pdf = save(document);
			// A new document counts as modified until it is saved.
			assertFalse(document.isModified());
			assertTrue(pdf, pdf.startsWith("%PDF-1.4\n") && pdf.endsWith("%%EOF\n") && pdf.contains("/Root 1 0 R/Info 3 0 R/Size 5"));
			assertEquals("<< /Type /Catalog /Pages 2 0 R >>", object(pdf, 1));
			assertTrue(object(pdf, 2).startsWith("<< /Type /Pages /Kids [4 0 R] /Count 1 "));
			assertEquals("<< /Type /Page /Parent 2 0 R >>", object(pdf, 4));
			Matcher info = Pattern.compile("<< /Creator \\(Writer\\) /CreationDate \\(D:(\\d{14})\\+02'00'\\) /ModDate \\(D:\\d{14}\\+02'00'\\)"
				+ " /Producer \\(Example Corp\\.\\) /Subject \\(Sub\\) /Title \\(Title\\) >>").matcher(object(pdf, 3));
			assertTrue(object(pdf, 3), info.matches());
			// the dates are the UTC clock shown in the local zone
			long now = java.time.LocalDateTime.now(java.time.ZoneOffset.ofHours(2)).toEpochSecond(java.time.ZoneOffset.UTC);
			long written = java.time.LocalDateTime.parse(info.group(1), java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")).toEpochSecond(java.time.ZoneOffset.UTC);
			// Both times are read as UTC wall clocks, so they compare directly; the five-second
			// margin allows for the time the save took.
			assertTrue(written + " " + now, Math.abs(now - written) < 5);
			document.dispose();
		}
		finally
		{
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void objectsShareOneNumberingAndAStrayEncryptIsDropped()
	{
		PdfDocumentImpl document = new PdfDocumentImpl(5, "c", "s", "t");
		PdfFile file = document.getEngineDocument().getFile();
		// Numbers 1 to 4 are taken, so 5 is next.
		assertEquals(5, file.getXref().nextObjectNumber());
		try
		{
			// Asking for a number already in use, here the page's 4, throws ArgumentException.
			ObjectFactory.createIndirectObject(file, 4, 0, ObjectFactory.createDictionary(file));
			fail("number 4 is the page");
		}
		catch (ArgumentException e)
		{
		}
		pdf.objects.DictionaryValue encrypt = (pdf.objects.DictionaryValue) ObjectFactory.createDictionary(file);
		encrypt.put("Filter", new PdfName("Standard"));
		// The trailer's Encrypt entry points at object 5, a dictionary with a Standard filter.
		file.getTrailer().putEntry("Encrypt", (pdf.objects.PdfObject) ObjectFactory.createIndirectObject(file, 5, 0, encrypt));
		String pdf = save(document);
		// encryption is off, so the entry goes and its number is written free (as null)
		assertFalse(pdf, pdf.contains("Encrypt") || pdf.contains("Standard"));
		assertEquals("null", object(pdf, 5));
		try
		{
			// Version 8, PDF 1.8, lies outside the accepted range and throws ArgumentException2.
			new PdfDocumentImpl(8, "c", "s", "t");
			fail("PDF 1.8");
		}
		catch (ArgumentException2 e)
		{
		}
	}
}
