/*
 * Parses hand-built byte strings into Box trees through the parse helper, which reads the
 * 4-character kind itself and passes its type id to Box.create, as a caller of Box must. One test
 * walks the five children of a FORM container and checks their classes, offsets, values and names.
 * The other feeds three malformed inputs and requires the exact exception class of each.
 */
package geo.layer.core.media.format.parser.PdfContext;

import geo.layer.core.media.context.LoadContext;
import geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry;
import geo.layer.core.media.format.parser.errors.UnsupportedRemoveException;
import org.junit.Test;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.*;

public class BoxTest
{
	// The caller reads the 4-character kind, then the box reads its name, size and body.
	private static Box parse(String bytes)
	{
		// ISO-8859-1 maps each char to the single byte of the same value, so escapes such as \0,
		// \3 and \377 reach the reader unchanged.
		ObjectRegistry reader = new ObjectRegistry(bytes.getBytes(StandardCharsets.ISO_8859_1));
		return Box.create(reader, new LoadContext(), null, Box.typeIdOf(reader.readString(4)));
	}

	@Test
	public void parsesNestedBoxes()
	{
		Box root = parse("FORMdoc \0\0\0@INFOinfo\0\0\0\2\1\2INCLname\0\0\0\3abcDJVUmarkSjbzdata\0\0\0\2xyZZZZwhat\0\0\0\1q");
		Box[] boxes = ((ContainerBox)root).getBoxes();
		assertEquals(5, boxes.length);
		assertEquals("N:FORM; O:0;", root.toString());
		assertEquals(64, root.getSize());
		assertTrue(boxes[0] instanceof InfoBox);
		assertEquals("abc", ((StringBox)boxes[1]).getValue());
		// The offset of 26 is the 12 bytes of FORM's kind, name and size, plus 14 for INFO: a
		// 4-byte kind, a 4-byte name, a 4-byte size and a 2-byte body. The marker box follows at
		// 41, after INCL's 4 + 4 + 4 + 3 bytes.
		assertEquals(26, boxes[1].getOffset());
		// a sizeless kind: name only, shown with its "form_" prefix as FORM:DJVU
		assertTrue(boxes[2] instanceof MarkerBox);
		assertEquals("N:FORM:DJVU; O:41;", boxes[2].toString());
		assertEquals("xy", new String(((RangeBox)boxes[3]).getReader2().getData(), StandardCharsets.ISO_8859_1));
		assertTrue(boxes[4] instanceof FallbackBox);
		assertEquals("what", boxes[4].getTypeName());
		assertSame(boxes[1], root.<StringBox>getChildren(StringBox.class)[0]);
	}

	@Test
	public void rejectsBadBoxes()
	{
		// The three inputs are a size whose top byte is 0xFF, a container that declares 5 bytes
		// but holds a 15-byte INCL child, and a CIDa kind.
		String[] bad = { "BG44name\377\0\0\0", "FORMdoc \0\0\0\5INCLname\0\0\0\3abc", "FORMdoc \0\0\0\14CIDaname\0\0\0\0" };
		Class<?>[] errors = { IllegalArgumentException.class, IllegalArgumentException.class, UnsupportedRemoveException.class };
		for (int i = 0; i < bad.length; i++)
		{
			try
			{
				parse(bad[i]);
				fail(bad[i]);
			}
			catch (RuntimeException e)
			{
				// Comparing getClass rather than using instanceof means a subclass of the expected
				// exception would fail the test.
				assertEquals(errors[i], e.getClass());
			}
		}
	}
}
