package pdf.objects;

import static org.junit.Assert.*;

import app.pdf.engine.common.factory.ObjectTable;
import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.engine.core.common.io.ByteArrayStream;
import java.nio.charset.StandardCharsets;
import lib.docs.core.common.security.EncryptionSettings;
import lib.docs.core.common.security.SecureStringCipher;
import lib.docs.core.common.security.SecurityHandler;
import lib.docs.core.common.system.base.crypto.core.CryptoFailureException;
import lib.docs.core.pdf.io.serialization.PdfFormatException;
import org.junit.Test;
import parse.state.LineWriter;

public class PdfString2Test
{
	private static final ValueParser DOC = new ValueParser();

	private static PdfString2 read(String text)
	{
		byte[] b = text.getBytes(StandardCharsets.ISO_8859_1);
		PdfObject[] result = new PdfObject[1];
		assertTrue(new PdfString2(DOC).parse(b, ObjectTable.newSource(new ByteArrayStream(b)), result));
		return (PdfString2) result[0];
	}

	private static String write(PdfObject o)
	{
		return new String(o.toByteStream().toByteArray(), StandardCharsets.ISO_8859_1);
	}

	@Test
	public void parsesAndWritesLiteralAndHexStrings()
	{
		PdfString2 s = read("(Hello\\051) rest");
		assertEquals("Hello)", s.getDecodedText());
		assertEquals("(Hello\\))", write(s));
		PdfString2 h = read("<48656C6C6F>");
		assertTrue(h.isHex());
		assertEquals("Hello", h.getTextValue());
		assertEquals("<48656C6C6F>", write(h));
		assertEquals("Hello", ((PdfString2) h.resolve()).getTextValue());
	}

	@Test
	public void escapesOctalAndHexDigits()
	{
		assertEquals("a(b)c\\\n\tA", read("(a\\(b\\)c\\\\\\n\\t\\101)").getTextValue());
		// a short octal escape ends at a non-digit or the string's end; \8 is no octal escape and is dropped
		assertEquals("\u0001x\u00064", read("(\\1x\\0064)").getTextValue());
		assertEquals("ab", read("(a\\8b)").getTextValue());
		assertEquals("\u0007", read("(\\7)").getTextValue());
		assertEquals("(line\\012two\\015)", write(new PdfString2(DOC, "line\ntwo\r")));
		// an odd last digit is completed with 0; white space between digits is skipped
		assertEquals("A\u0040", read("<4 14 >").getTextValue());
		assertEquals("<41400A>", write(new PdfString2(DOC, "A@\n", true)));
	}

	@Test
	public void utf16TextWithAndWithoutByteOrderMark()
	{
		assertEquals("Hi\u03A9", read("<FEFF00480069 03A9>").getDecodedText());
		assertEquals("Hi", read("(\\376\\377\\000H\\000i)").getDecodedText());
		PdfString2 marked = new PdfString2(DOC, "\u03A9", 6);
		assertEquals("(\\376\\377\\003\\251)", write(marked));
		assertEquals("\u03A9", marked.getDecodedText());
		assertEquals("\u03A9", new PdfString2(DOC, "\u03A9", 7).getDecodedText());
		// one char above FF writes the whole string as UTF-16BE
		assertEquals("(\\376\\377\\000a\\003\\251)", write(new PdfString2(DOC, "a\u03A9")));
	}

	@Test
	public void rejectsBadInput()
	{
		for (String bad : new String[] { "(open", "<4G>" })
		{
			try
			{
				read(bad);
				fail(bad);
			}
			catch (PdfFormatException expected)
			{
			}
		}
		assertFalse(new PdfString2(DOC).parse("<<".getBytes(), null, new PdfObject[1]));
		try
		{
			new PdfString2(DOC, "x", 3);
			fail();
		}
		catch (ArgumentException expected)
		{
		}
	}

	@Test
	public void finishedContextPassesUnencryptedTextThroughTheSecurityHandler()
	{
		byte[] b = "(secret)".getBytes(StandardCharsets.ISO_8859_1);
		ReadSource source = ObjectTable.newSource(new ByteArrayStream(b));
		source.getContext().setDirty(true);
		PdfObject[] result = new PdfObject[1];
		assertTrue(new PdfString2(DOC).parse(b, source, result));
		assertEquals("secret", ((PdfString2) result[0]).getTextValue());
		Output out = ObjectTable.newOutput(new ByteArrayStream());
		out.getContext().setDirty(true);
		new LineWriter().encodeFinal(out, result[0]);
	}

	@Test
	public void secureCipherDecodesTheHexDigitsAsRead()
	{
		PdfString2 s = read("<feff 0041>");
		s.setCipher(new SecureStringCipher(new SecurityHandler(new EncryptionSettings(4))));
		assertEquals(4, s.getCipherRevision());
		assertEquals("A", s.getDecodedText());
		try
		{
			s.getHexValue();
			fail();
		}
		catch (CryptoFailureException expected)
		{
		}
		assertEquals(1, read("(A)").getCipherRevision());
	}
}
