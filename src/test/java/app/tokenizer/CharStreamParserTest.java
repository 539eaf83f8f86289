/*
 * Feeds short PDF-syntax texts through CharStreamParser and compares the written-back form of each
 * parsed object. The cases cover strings, hex strings, names, numbers, arrays, dictionaries,
 * references, streams and indirect objects. It also checks scanning between markers, the parse
 * stack returned by getContext, the exact messages raised for malformed input, and the names that
 * PdfReaderContext gives to ObjectType values.
 */
package app.tokenizer;

import static org.junit.Assert.*;

import app.pdf.core.document.objects.PdfContext;
import app.pdf.core.document.objects.PdfObject;
import app.pdf.core.exceptions.InvalidFormatException;
import app.pdf.core.runtime.base.lang.io.AbstractByteStream;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import geo.layer.runtime.lang.PdfReaderContext;
import org.junit.Test;
import pdf.objects.ObjectType;

/**
 * PDF objects tokenised by CharStreamParser, parsed and written back.
 */
public class CharStreamParserTest
{
	private static CharStreamParser parser(String text, int mode)
	{
		// ISO-8859-1 maps each char to one byte of the same value, so the parser sees the text
		// byte for byte.
		return new CharStreamParser(new AbstractByteStream(text.getBytes(StandardCharsets.ISO_8859_1)), mode, true);
	}

	private static List<String> parse(String text)
	{
		CharStreamParser p = parser(text, 1);
		List<String> out = new ArrayList<>();
		// Reads objects one after another until the end is reached; resetPosition runs before
		// every read, including the first, and each read is given a null context.
		for (p.resetPosition(); !p.isEnd(); p.resetPosition())
			out.add(p.withFilter((PdfContext) null).toString());
		return out;
	}

	private static void fails(String text, String message)
	{
		try
		{
			parse(text);
			// This line is reached only when parse did not throw. fail raises an AssertionError,
			// which the catch below does not take.
			fail(text);
		}
		catch (InvalidFormatException e)
		{
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void parsesAndWritesBackObjects()
	{
		// Objects are written back in a normal form: the octal escape \051 comes back as \), and
		// the reference 1 0 R stays a single value inside the dictionary.
		assertEquals("[(Hello\\)), <48656C6C6F>, /Na#20me, [1 2.5 true null], << /K 1 0 R >>]",
			parse("(Hello\\051) <48656C6C6F> /Na#20me [1 2.5 true null] << /K 1 0 R >>").toString());
		// Whitespace inside a hex string is skipped, and the value is the raw bytes 48 65 6C 6C
		// 6F.
		PdfObject hex = parser("<48 65 6C6C6F>", 1).withFilter((PdfContext) null);
		assertEquals("Hello", new String((byte[]) hex.getValue(), StandardCharsets.ISO_8859_1));
	}

	@Test
	public void stringEscapes()
	{
		// Octal \101 is read as A, while \n and \t are written back as the octal escapes \012 and
		// \011; the odd-length hex string <A> is padded to <A0>.
		assertEquals("[(a\\(b\\)c\\\\ A\\012\\011), <A0>]", parse("(a\\(b\\)c\\\\ \\101\\n\\t) <A>").toString());
		// Balanced parentheses need no escape; a backslash before a line break continues the line.
		assertEquals("[(x\\(y\\)z), (ab), (cd)]", parse("(x(y)z) (a\\\nb) (c\\\r\nd)").toString());
	}

	@Test
	public void namesNumbersAndComments()
	{
		// Name escapes are written in upper case (#2f becomes #2F), -0.50 drops its trailing zero,
		// +7 drops its sign, and the comment is skipped up to its line break.
		assertEquals("[/A#23B, /C#2FD, -0.5, 7, 3 0 R]", parse("/A#23B /C#2fD -0.50 +7 % note\n3 0 R").toString());
	}

	@Test
	public void streamsAndIndirectObjects()
	{
		// Length 5 takes the five bytes after the CR LF that follows the stream keyword, ')'
		// included, and the obj … endobj wrapper yields only its body.
		assertEquals("[<< /Length 5 >>\nstream\nab)cd\nendstream, [/x]]",
			parse("<< /Length 5 >> stream\r\nab)cd\nendstream 3 0 obj [/x] endobj").toString());
		// With Length given as a reference, the data still ends where endstream starts, with no
		// line break before it.
		assertEquals("[<< /Length 9 0 R >>\nstream\nxyz\nendstream]", parse("<</Length 9 0 R>>stream\nxyzendstream").toString());
	}

	@Test
	public void scansBetweenMarkers()
	{
		CharStreamParser p = parser("xx BT (a) ET BT (b) ET", 0);
		// matchAny returns the text between the first start marker and the end marker, leaving the
		// markers out when the flag is false. Reading then goes on after that end marker, so
		// readBetween with true returns the second block with both of its markers.
		assertEquals(" (a) ", p.matchAny(new String[] { "Q", "BT" }, new String[] { "ET" }, false));
		assertEquals("BT (b) ET", p.readBetween("BT", "ET", true));
		// no start marker, or a start marker without an end marker
		for (String text : new String[] { "none", "BT (a)" })
			try
			{
				parser(text, 0).matchAny(new String[] { "BT" }, new String[] { "ET" }, false);
				fail(text);
			}
			catch (InvalidFormatException expected)
			{
			}
	}

	@Test
	public void parseStackKeepsTheLatestFirst()
	{
		// The stack from getContext works last in, first out: index 0 and pop both give the latest
		// push.
		CharStreamParser a = parser("a", 0), b = parser("b", 0);
		parse.state.ParseStack stack = a.getContext();
		stack.push(a);
		stack.push(b);
		assertSame(b, stack.get(0));
		// empty moves every entry into the returned copy and leaves the original with size 0.
		parse.state.ParseStack copy = stack.empty();
		assertEquals(0, stack.size());
		// the copy keeps the order: the latest is still on top
		assertSame(b, copy.get(0));
		assertSame(b, copy.pop());
		copy.setDirty(true);
		// isFinished is true once dirty is set, and turns false once sorted is also set.
		assertTrue(pdf.objects.PdfUtils.isFinished(copy));
		copy.setSorted(true);
		assertFalse(pdf.objects.PdfUtils.isFinished(copy));
	}

	@Test
	public void malformedInput()
	{
		// Each malformed text must raise InvalidFormatException with exactly this message.
		fails("(open", "Unterminated string");
		fails("<4G>", "Bad hex string <4G>");
		fails("<< 1 2 >>", "Dictionary key is not a name: 1");
		fails("[1 2", "Missing ]");
		fails("]", "Unexpected character ']'");
		fails("foo", "Unknown token foo");
		fails("1 0 obj 5", "Missing endobj");
		// Mode 0 keeps what an unterminated string held.
		assertEquals("(open)", parser("(open", 0).withFilter((PdfContext) null).toString());
	}

	@Test
	public void objectTypesAreNamedEnumValues()
	{
		// getName maps an ObjectType value to its name: 1 gives Null and 0xc gives Header.
		assertEquals("Null", PdfReaderContext.getName(ObjectType.class, 1));
		assertEquals("Header", PdfReaderContext.getName(ObjectType.class, 0xc));
	}
}
