/*
 * Builds minimal RIFF CDR byte streams in memory and checks that they load as multi-page images
 * through the format registry. It checks that the page count depends on the version in the header,
 * and that shapes of the current page appear only after commitPosition. It also checks the
 * handler's signature test against a RIFF of another form type.
 */
package geo.layer.imaging.core.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import geo.layer.base.drawing.shapes.Section;
import geo.layer.base.drawing.shapes.Shape;
import geo.layer.core.api.io.MemoryByteSource;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.core.internal.common.exceptions.PdfValueOwner;
import geo.layer.imaging.core.internal.common.exceptions.UnsupportedRemoveException;
import imaging.engine.core.sdk.internal.runtime.formats.SeventhFormatHandler;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class MultiPageImageTest
{
	/**
	 * Lays out a RIFF-style chunk: the id bytes, then the little-endian int sum of the body
	 * lengths, then the bodies in order; the id is expected to be four ASCII bytes so that the
	 * header fills exactly 8 bytes.
	 */
	private static byte[] chunk(String id, byte[]... body)
	{
		int n = 0;
		for (byte[] b : body)
			n += b.length;
		ByteBuffer out = ByteBuffer.allocate(8 + n).order(ByteOrder.LITTLE_ENDIAN).put(id.getBytes(StandardCharsets.ISO_8859_1)).putInt(n);
		for (byte[] b : body)
			out.put(b);
		return out.array();
	}

	// a RIFF CDR of the version whose page lists each hold one layer
	private static byte[] cdr(String version, int lists)
	{
		// Slot 0 holds the form type, such as CDR9. Each later slot holds a page list that wraps
		// one layer list, which in turn holds a 4-byte zeroed flgs chunk.
		byte[][] body = new byte[lists + 1][];
		body[0] = version.getBytes(StandardCharsets.ISO_8859_1);
		for (int i = 1; i <= lists; i++)
			body[i] = chunk("LIST", "page".getBytes(StandardCharsets.ISO_8859_1),
				chunk("LIST", "layr".getBytes(StandardCharsets.ISO_8859_1), chunk("flgs", new byte[4])));
		return chunk("RIFF", body);
	}

	private static Section page(MultiPageImage image, int id)
	{
		for (Shape s : image.getPageDictionary().getShapes())
			if (s instanceof Section && !((Section)s).isOpen() && ((Section)s).getId() == id)
				return (Section)s;
		throw new AssertionError(id);
	}

	@Test
	public void loadsThroughTheFormatsAndReadsTheCurrentPage()
	{
		// Three page lists under form type CDR9, which the dictionary reports as version 900.
		MultiPageImage image = (MultiPageImage)BaseImage.load(new MemoryByteSource(cdr("CDR9", 3)));
		assertEquals(900, image.getPageDictionary().getVersion());
		// from version 400 the first page list is not a page: the current page is page 1
		assertEquals(2, image.getFrameCount());
		assertEquals(0, page(image, 1).getShapes().size());
		// commitPosition fills in the current page: before it page 1 has no shapes, after it one.
		image.commitPosition();
		assertEquals(1, page(image, 1).getShapes().size());
		assertFalse(image.isDirty());
		// Setting a pixel is not supported on this image and throws.
		assertThrows(UnsupportedRemoveException.class, () -> image.applyAt(0, 0, 1));
		image.dispose();
	}

	@Test
	public void pageCountByVersionAndCdrSignature()
	{
		// A version 900 file with a single page list, which under the rule below holds no page,
		// fails to construct.
		assertThrows(PdfValueOwner.class, () -> new MultiPageImage(new MemoryByteSource(cdr("CDR9", 1)), null));
		// before version 400 every page list is a page, the first one page 0
		MultiPageImage v3 = new MultiPageImage(new MemoryByteSource(cdr("CDR3", 1)), null);
		v3.commitPosition();
		assertEquals(1, page(v3, 0).getShapes().size());
		SeventhFormatHandler handler = new SeventhFormatHandler();
		// canLoad accepts a RIFF with a CDR form type even when it has no page lists, and rejects
		// a RIFF whose form type is WEBP.
		assertTrue(handler.canLoad(new OffsetStream(new MemoryByteSource(cdr("CDR3", 0))), null));
		assertFalse(handler.canLoad(new OffsetStream(new MemoryByteSource(chunk("RIFF", "WEBPVP8 ".getBytes(StandardCharsets.ISO_8859_1)))), null));
	}
}
