/*
 * Exercises ObjectTable's static helpers on dictionaries parsed from PDF text and on objects built
 * over one PdfFile: typed lookups with defaults, number arrays to RgbColor and back, entry line
 * layout, promotion to indirect objects and the license notice. JUnit makes a new instance per
 * test, so each test numbers objects in a fresh file.
 */
package pdf.document;

import static org.junit.Assert.*;

import geo.layer.PdfaExtensionProvider;
import geo.layer.XmpElement;
import geo.layer.XmpNamespaceTable;
import geo.layer.XmpSchemaRegistry;
import geo.layer.core.port.net.system.ArgumentException;
import app.pdf.core.runtime.base.lang.io.AbstractByteStream;
import app.tokenizer.CharStreamParser;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import parse.state.ParseState;
import pdf.engine.core.common.drawing.RgbColor;
import pdf.engine.core.common.factory.ObjectFactory;
import pdf.engine.core.document.objects.MutablePdfArray;
import pdf.engine.core.document.objects.PdfFile;
import pdf.engine.core.document.objects.PdfIndirectObject;
import pdf.engine.core.document.objects.PdfName;
import pdf.engine.core.document.objects.PdfReal;
import pdf.objects.PdfDictionary;

public class ObjectTableTest
{
	private final PdfFile file = new PdfFile();

	private PdfDictionary read(String text)
	{
		CharStreamParser source = new CharStreamParser(new AbstractByteStream(text.getBytes(StandardCharsets.ISO_8859_1)), 1, true);
		pdf.objects.PdfObject[] read = new pdf.objects.PdfObject[1];
		// The dictionary parser gets the first two bytes as lookahead and fills read[0]; true
		// means it recognized and read a dictionary.
		assertTrue(((ParseState) ObjectFactory.createDictionary(file)).parse(source.peekBytes(2), source, read));
		return read[0].asDictionary();
	}

	@Test
	public void numbersFallBackWhenMissingOrNotNumbers()
	{
		PdfDictionary d = read("<< /N 2.7 /Type /Page >>");
		// 2.7 yields 2, so the fraction is cut off rather than rounded; Type holds a name, so the
		// default 5 comes back, as it does for a missing key.
		assertEquals(2, ObjectTable.getIntOrDefault(d, "N", 5));
		assertEquals(5, ObjectTable.getIntOrDefault(d, "Type", 5));
		assertEquals(5, ObjectTable.getIntOrDefault(d, "Missing", 5));
		assertEquals(2.7, ObjectTable.getNumberOrDefault(d, "N", 1.5), 0);
		assertEquals(1.5, ObjectTable.getNumberOrDefault(d, "Type", 1.5), 0);
		assertEquals("Page", ObjectTable.getNameValue(d, "Type"));
		assertNull(ObjectTable.getNameValue(d, "N"));
	}

	private MutablePdfArray array(pdf.objects.PdfObject... items)
	{
		MutablePdfArray a = new MutablePdfArray(file);
		a.addAll(items);
		return a;
	}

	@Test
	public void colorsByComponentCount()
	{
		// A single component is gray: 0.2 * 255 = 51 on every channel.
		RgbColor gray = (RgbColor) ObjectTable.toColor(array(new PdfReal(0.2)));
		assertEquals(51, gray.getRed());
		assertEquals(51, gray.getBlue());
		RgbColor rgb = (RgbColor) ObjectTable.toColor(read("<< /C [1 0.5 0] >>").getEntry("C").toArray());
		assertEquals(255, rgb.getRed());
		// 0.5 * 255 = 127.5 comes out as 128, so components are rounded to the nearest step.
		assertEquals(128, rgb.getGreen());
		assertEquals(0, rgb.getBlue());
		rgb = (RgbColor) ObjectTable.toColor(ObjectTable.createRgbColor(file, rgb));
		assertEquals(128, rgb.getGreen());
		// Two components, a name among three, a lone name and null all give null instead of a
		// color.
		assertNull(ObjectTable.toColor(array(new PdfReal(0), new PdfReal(1))));
		assertNull(ObjectTable.toColor(array(new PdfReal(0), new PdfName("x"), new PdfReal(1))));
		assertNull(ObjectTable.toColor(array(new PdfName("DeviceGray"))));
		assertNull(ObjectTable.toColor(null));
	}

	@Test
	public void entriesEndingInIdStayOnTheirLine()
	{
		StringBuilder b = new StringBuilder();
		ObjectTable.appendEntry(b, "/Size 5");
		ObjectTable.appendEntry(b, "/ID");
		ObjectTable.appendEntry(b, "D");
		// Each entry is followed by CRLF and a space, except one ending in ID, so the next text
		// joins it as /IDD.
		assertEquals("/Size 5\r\n /IDD\r\n ", b.toString());
	}

	@Test
	public void directDictionariesBecomeIndirectUnderTheNextNumber()
	{
		pdf.engine.core.document.objects.PdfObject d = ObjectFactory.createDictionary(file);
		// In a fresh file the direct dictionary takes number 1 and is wrapped as the same
		// instance.
		PdfIndirectObject first = ObjectTable.toIndirectObject(d, file);
		assertEquals(1, first.getObjectNumber());
		assertSame(d, first.getObject());
		// An object that is already indirect comes back unchanged and takes no number, so the next
		// dictionary gets 2.
		assertSame(first, ObjectTable.toIndirectObject(first, file));
		assertEquals(2, ObjectTable.toIndirectObject(ObjectFactory.createDictionary(file), file).getObjectNumber());
		assertSame(first, file.getXref().get(1));
		assertNull(ObjectTable.toIndirectObject(new PdfName("x"), file));
	}

	@Test
	public void licenseNoticeStaysInForce()
	{
		try
		{
			// A null provider is rejected with ArgumentException.
			ObjectTable.getLicenseNotice(null);
			fail();
		}
		catch (ArgumentException expected)
		{
		}
		PdfaExtensionProvider provider = new PdfaExtensionProvider()
		{
			public XmpElement getRootElement() { return null; }
			public PdfDocument getNamespaces() { return null; }
			public XmpSchemaRegistry getRegistry() { return null; }
			public XmpNamespaceTable getNamespaceTable() { return null; }
		};
		assertTrue(ObjectTable.getLicenseNotice(provider).startsWith("Evaluation Only."));
	}
}
