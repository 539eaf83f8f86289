/*
 * Tests PdfFontDescriptor on two-object documents, where object 1 is a font and object 2 its
 * descriptor. The descriptor helper wraps object 2 for a given font. Tests read the entries back,
 * check which optional entries may be absent for each font kind, and build a descriptor from
 * values, writing it into a new dictionary.
 */
package geo.layer.engine.fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.pdf.core.runtime.base.lang.io.AbstractByteStream;
import app.tokenizer.CharStreamParser;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import pdf.catalog.Rectangle;
import pdf.library.core.engine.data.PdfContext;
import pdf.objects.DoubleValue;
import pdf.objects.PdfReference;
import pdf.objects.PdfTextString;

public class PdfFontDescriptorTest
{
	private static PdfContext document(String font, String descriptor)
	{
		PdfContext document = new PdfContext();
		String[] bodies = { font, descriptor };
		for (int i = 0; i < 2; i++)
			document.put(i + 1, document.read(new CharStreamParser(new AbstractByteStream(bodies[i].getBytes(StandardCharsets.ISO_8859_1)), 1, true)
				.withFilter((app.pdf.core.document.objects.PdfContext) null)));
		return document;
	}

	private static PdfFontDescriptor descriptor(PdfFont font)
	{
		return new PdfFontDescriptor(font, new geo.layer.model.objects.PdfObjectWrapper(new PdfReference(font.getContext(), 2, 0), font.getContext(), 2));
	}

	@Test
	public void readsTheDescriptorOfAFont()
	{
		PdfContext doc = document("<< /Subtype /TrueType /FontDescriptor 2 0 R >>", "<< /FontName /ABCDEF+Arial,Bold /Flags 262176"
			+ " /FontBBox [2000 1056 -628 -376] /ItalicAngle -12 /Ascent 905 /Descent -212 /CharSet (/space/A) >>");
		PdfFontDescriptor descriptor = descriptor(new SimpleFont(new PdfReference(doc, 1, 0)));
		// The subset tag is dropped, but the style suffix after the comma is kept.
		assertEquals("Arial,Bold", descriptor.getResolvedName());
		assertEquals(262176, descriptor.getFlags());
		Rectangle box = descriptor.getFontBBox();
		// The box was given with its corners reversed; it is read back ordered as left -628,
		// bottom -376, right 2000, top 1056.
		assertEquals("-628.0 -376.0 2000.0 1056.0", box.getLeft() + " " + box.getBottom() + " " + box.getRight() + " " + box.getTop());
		assertEquals(-12, descriptor.getItalicAngle().intValue());
		assertEquals(-212, descriptor.getDescent().intValue());
		// Absent entries, such as CapHeight and CIDSet here, are returned as null instead of a
		// default.
		assertNull(descriptor.getCapHeight());
		assertEquals("/space/A", descriptor.getCharSet().toPdfObject().getValue());
		assertNull(descriptor.getCIDSet());
	}

	@Test
	public void optionalEntriesAndNewDescriptors()
	{
		PdfContext doc = document("<< /Subtype /Type3 >>", "<< /Flags 4 /ItalicAngle 0 /CharSet (/a) >>");
		PdfFontDescriptor type3 = descriptor(new SimpleFont(new PdfReference(doc, 1, 0)));
		// a Type3 font may lack FontBBox, StemV, Ascent and Descent; a missing FontName resolves to the default
		assertNull(type3.getFontBBox());
		assertNull(type3.getStemV());
		assertNull(type3.getAscent());
		assertEquals("Unknown", type3.getResolvedName());
		// only a simple font reads a CharSet
		assertNull(descriptor(new CidFont(new PdfReference(doc, 1, 0))).getCharSet());
		// Values given to the constructor land in the new dictionary: the fourth number, 650, is
		// read back as CapHeight and 32 as the flags.
		PdfFontDescriptor made = new PdfFontDescriptor(new SimpleFont(new PdfReference(doc, 1, 0)), new pdf.objects.NameValue("F"), 32,
			doc.newArray(), new DoubleValue(0), new DoubleValue(700), new DoubleValue(-200), new DoubleValue(650), new DoubleValue(80));
		assertEquals(32, made.getFlags());
		assertEquals(650, made.getCapHeight().intValue());
		made.setCharSet(new CharSet(null, new PdfTextString("/x/y")));
		// setCharSet stores the string under the CharSet key, and the dictionary is also given
		// Type FontDescriptor.
		assertEquals("/x/y", made.getDictionary().getEntry("CharSet").getValue());
		assertEquals("FontDescriptor", made.getDictionary().getEntry("Type").asName().getName());
	}
}
