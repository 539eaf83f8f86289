/*
 * Tests PdfFontBase through Type1Font objects built from PDF dictionary text. The font helper
 * parses each body into a fresh PdfContext as object i + 1, generation 0, and points the font at
 * object 1, so later bodies can be reached as "2 0 R". The codes helper encodes text through
 * loadFontFile and lists the resulting character codes in decimal. Tests cover names and subset
 * tags, encodings with Differences, metrics, and loading and embedding a registered TrueType
 * program.
 */
package geo.layer.engine.fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.pdf.core.runtime.base.lang.io.AbstractByteStream;
import app.tokenizer.CharStreamParser;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import pdf.engine.core.fonts.files.EmbeddedFontFile;
import pdf.engine.core.fonts.files.registry.FontFileRegistrar;
import pdf.library.core.engine.data.PdfContext;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfReference;
import pdf.objects.PdfString;

public class PdfFontBaseTest
{
	private static Type1Font font(String... bodies)
	{
		PdfContext document = new PdfContext();
		for (int i = 0; i < bodies.length; i++)
			document.put(i + 1, document.read(new CharStreamParser(new AbstractByteStream(bodies[i].getBytes(StandardCharsets.ISO_8859_1)), 1, true)
				.withFilter((app.pdf.core.document.objects.PdfContext) null)));
		return new Type1Font(new PdfReference(document, 1, 0));
	}

	private static String codes(PdfFontBase font, String text)
	{
		PdfString[] result = new PdfString[1];
		font.loadFontFile(text, result);
		StringBuilder codes = new StringBuilder();
		// Each char of the encoded string is one code, joined with single spaces, so "AB€" reads
		// "65 66 128".
		for (char c : result[0].getTextValue().toCharArray())
			codes.append(codes.length() == 0 ? "" : " ").append((int) c);
		return codes.toString();
	}

	@Test
	public void readsAFontDictionary()
	{
		Type1Font font = font("<< /Type /Font /Subtype /TrueType /BaseFont /ABCDEF+Arial /Encoding /WinAnsiEncoding /FontDescriptor 2 0 R >>",
			"<< /Type /FontDescriptor /Ascent 905 /Descent -212 >>");
		assertEquals("Arial", font.getBaseFontName());
		// A valid six-capital tag before "+" is split off: the base name is left as "Arial" and
		// getCleanName returns the tag.
		assertEquals("ABCDEF", font.getCleanName());
		assertEquals("TrueType", font.getSubtype().getName());
		assertEquals("Font", font.getType().getName());
		// Under WinAnsiEncoding the euro sign is code 128.
		assertEquals("65 66 128", codes(font, "AB\u20ac"));
		// 905 * 12 / 1000 = 10.86, the Ascent scaled to a 12-point size.
		assertEquals(10.86, font.getFontWidth(12), 1e-9);
		// -212 * 12 / 1000 = -2.544, the Descent at the same size.
		assertEquals(-2.544, font.getFontWidthScaled(12), 1e-9);
		assertTrue(font.isEmbeddable());
		assertFalse(font.isEmbedded());
	}

	@Test
	public void subsetTags()
	{
		Type1Font font = font("<< /Subtype /Type1 /BaseFont /AbCDEF+Arial >>");
		// The lowercase b makes the prefix an invalid tag, so the name is kept whole, no tag is
		// found and the font is not embeddable.
		assertEquals("AbCDEF+Arial", font.getBaseFontName());
		assertEquals("", font.getCleanName());
		assertFalse(font.isEmbeddable());
		String tagged = PdfFontBase.addSubsetPrefix("Arial");
		// The generated tag is six letters from A to W followed by "+" and the name.
		assertTrue(tagged, tagged.matches("[A-W]{6}\\+Arial"));
	}

	@Test
	public void encodings()
	{
		// StandardEncoding by default: code 39 is quoteright, so an ASCII quote has no code
		assertEquals("65 39", codes(font("<< /Subtype /Type1 /BaseFont /F >>"), "A'\u2019"));
		// É is code 142 under MacRomanEncoding.
		assertEquals("142", codes(font("<< /Subtype /Type1 /BaseFont /F /Encoding /MacRomanEncoding >>"), "\u00e9"));
		// Differences change codes from 33 on; the base encoding keeps the others
		assertEquals("34 33 97 128", codes(font("<< /Subtype /Type1 /BaseFont /F /Encoding 2 0 R >>",
			"<< /BaseEncoding /WinAnsiEncoding /Differences [33 /uni00E9 /quotesingle 200 /bogus] >>"), "'\u00e9a\u20ac"));
		assertEquals("65", codes(font("<< /Subtype /Type1 /BaseFont /F /Encoding << /BaseEncoding /MacExpertEncoding /Differences [65 /A] >> >>"), "A"));
		try
		{
			// PDFDocEncoding is not accepted as a font encoding and raises
			// IllegalArgumentException.
			codes(font("<< /Subtype /Type1 /BaseFont /F /Encoding /PDFDocEncoding >>"), "A");
			throw new AssertionError();
		}
		catch (IllegalArgumentException expected)
		{
		}
	}

	@Test
	public void loadsAndEmbedsAProgramByName() throws Exception
	{
		byte[] data = Files.readAllBytes(Paths.get("src/main/assets/fonts/v_free_ShouShuTi-2.ttf"));
		EmbeddedFontFile file = new EmbeddedFontFile("ShouShuTi", data);
		// Registering the file under its record puts the program where a font name lookup can find
		// it.
		FontFileRegistrar.register(file, file.getRecord());
		// a styled name misses the cache: the family's program stands in, but the font is not loaded
		Type1Font styled = font("<< /Subtype /TrueType /BaseFont /ShouShuTi,Bold /FontDescriptor << /Ascent 900 >> >>");
		assertTrue(styled.hasFontProgram());
		assertFalse(styled.isLoaded());
		Type1Font font = font("<< /Subtype /TrueType /BaseFont /ShouShuTi /FontDescriptor << /Ascent 900 >> >>");
		assertTrue(font.isLoaded());
		assertEquals(font.getFontProgram().getPostScriptName(), font.getEmbeddedFont().getPostScriptName());
		// The test expects the new font file stream at object number 3, with Length1 equal to the
		// size of the program.
		assertEquals(3, font.embedFont());
		PdfDictionary fontFile = font.getContext().get(3).asDictionary();
		assertEquals(data.length, fontFile.getEntry("Length1").asNumber().intValue());
		assertTrue(font.getFontDescriptorObj().getDictionary().hasKey("FontFile2"));
		// A second call returns -1 because the font is already embedded.
		assertEquals(-1, font.embedFont());
		assertNull(font("<< /Subtype /TrueType /BaseFont /Unknown >>").getLoadedProgram());
		// without a BaseFont the descriptor's FontFamily names the program
		Type1Font family = font("<< /Subtype /TrueType /FontDescriptor << /FontFamily (ShouShuTi) >> >>");
		assertEquals(font.getFontProgram().getPostScriptName(), family.getFontProgram().getPostScriptName());
	}
}
