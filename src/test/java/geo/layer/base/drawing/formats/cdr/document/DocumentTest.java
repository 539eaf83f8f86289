/*
 * Builds RIFF drawing files byte by byte, as four-character ids followed by little-endian sizes,
 * and checks how Document opens them. The header tag sets the version and the depth, page 0 is
 * read at open while later pages wait for loadPage, and a zip wrapper holding a compressed chunk
 * and a colour profile entry is also accepted.
 */
package geo.layer.base.drawing.formats.cdr.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import geo.layer.base.drawing.formats.cdr.errors.ArgumentException;
import geo.layer.base.drawing.host.Host;
import geo.layer.base.drawing.io.MemoryByteSource;
import geo.layer.base.drawing.shapes.Container;
import geo.layer.base.drawing.shapes.Section;
import geo.layer.core.engine.model.ResourceRegistry;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;

public class DocumentTest
{
	/**
	 * Strings become one byte per character through ISO-8859-1; every other part must be a byte
	 * array.
	 */
	private static byte[] cat(Object... parts)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (Object p : parts)
			out.writeBytes(p instanceof String ? ((String)p).getBytes(StandardCharsets.ISO_8859_1) : (byte[])p);
		return out.toByteArray();
	}

	/**
	 * Four little-endian bytes per value, so le(1) gives 01 00 00 00.
	 */
	private static byte[] le(int... values)
	{
		ByteBuffer b = ByteBuffer.allocate(4 * values.length).order(ByteOrder.LITTLE_ENDIAN);
		for (int v : values)
			b.putInt(v);
		return b.array();
	}

	// a chunk: id, little-endian body size, body
	private static byte[] chunk(String id, Object... body)
	{
		// The size counts only the body, not the 8-byte id and size: chunk("flgs", le(0)) is
		// "flgs", 04 00 00 00 and four zero bytes, 12 bytes in all.
		byte[] b = cat(body);
		return cat(id, le(b.length), b);
	}

	/**
	 * A layer list of 24 bytes: the 8-byte header plus a 16-byte body made of "layr" and the
	 * 12-byte flgs chunk.
	 */
	private static byte[] layer()
	{
		return chunk("LIST", "layr", chunk("flgs", le(0)));
	}

	/**
	 * Passes a real Host and fails the test unless open returns true.
	 */
	private static Document open(byte[] data)
	{
		Document doc = new Document(new MemoryByteSource(data), new Host());
		assertTrue(doc.open());
		return doc;
	}

	@Test
	public void pagesReadLazilyWithTheirLayers()
	{
		Document doc = open(chunk("RIFF", "CDR9", chunk("LIST", "page", layer(), layer()),
			chunk("LIST", "page", layer(), chunk("trfd", le(0)), chunk("bbox", le(0))), chunk("LIST", "page", layer())));
		ResourceRegistry root = doc.getRootLayer();
		assertEquals(900, doc.getVersion());
		assertEquals(32, doc.getDepth());
		// getLayer matches the number of page lists in this test and in the zip test, 3 here and 1
		// there, and it stays 3 after loadPage.
		assertEquals(3, root.getLayer());
		// page 0 is read at once, its layers into the root; pages 1 and 2 wait for loadPage
		assertEquals(5, root.getShapes().size());
		// Index 3 is where the test expects page 1's section, after page 0's section and its two
		// layers.
		Section page1 = (Section)root.getShapes().getItem(3);
		assertEquals(1, page1.getId());
		assertEquals(0, page1.getShapes().size());
		assertTrue(doc.loadPage(1));
		// the transform is not kept, the bounding box becomes the container; the page's records end
		// with its own chunk, so page 2 is not met again
		assertEquals(1, page1.getShapes().size());
		assertEquals(3, root.getLayer());
		assertTrue(page1.getContainer() instanceof Container);
		// Only pages 0 to 2 exist.
		assertThrows(ArgumentException.class, () -> doc.loadPage(5));
		doc.dispose();
	}

	@Test
	public void headerRules()
	{
		// Each refused header is refused both by isValidDocument and by open with a null host.
		assertFalse(Document.isValidDocument(new MemoryByteSource(cat("RIFX", le(4), "CDR9"))));
		assertFalse(new Document(new MemoryByteSource(cat("RIFX", le(4), "CDR9")), null).open());
		assertFalse(Document.isValidDocument(new MemoryByteSource(chunk("RIFF", "CDR0"))));
		assertFalse(new Document(new MemoryByteSource(chunk("RIFF", "CDR0")), null).open());
		assertTrue(Document.isValidDocument(new MemoryByteSource(chunk("RIFF", "CDR5"))));
		Document v5 = open(chunk("RIFF", "CDR5", chunk("LIST", "page", layer())));
		assertEquals(16, v5.getDepth());
		assertEquals(1100, open(chunk("RIFF", "CDRB")).getVersion());
		// a record cut inside its header
		assertThrows(IllegalStateException.class, () -> open(cat("RIFF", le(12), "CDR9", "LIST", le(40))));
	}

	@Test
	public void zipWithCompressedChunkAndProfile() throws IOException
	{
		// inside a compressed chunk each size field is an index into its block-size table
		byte[] inner = cat("LIST", le(0), "page", "LIST", le(1), "layr", "flgs", le(2), le(0));
		// The size indexes 0, 1 and 2 pick 28, 16 and 4 from the table. These are the real body
		// sizes of the page list ("page" plus a 24-byte layer list), the layer list ("layr" plus
		// the 12-byte flgs) and flgs.
		byte[] data = zlib(inner), table = zlib(le(28, 16, 4));
		byte[] riff = chunk("RIFF", "CDR9", chunk("LIST", "cmpr", le(data.length, 0, 0, 0), "CPng", new byte[] { 1, 0, 4, 0 }, data, table));
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(zip))
		{
			z.putNextEntry(new ZipEntry("content/riffData.cdr"));
			z.write(riff);
			z.putNextEntry(new ZipEntry("color/profiles/rgb/p.icc"));
			z.write(new byte[] { 7 });
		}
		Document doc = open(zip.toByteArray());
		assertEquals(1, doc.getRootLayer().getLayer());
		// page 0's layer lands in the root after the page section
		assertEquals(2, doc.getRootLayer().getShapes().size());
		// The test expects the name of the profile entry's folder, rgb, as the key.
		assertTrue(doc.getProfiles().containsKey("rgb"));
		doc.dispose();
	}

	private static byte[] zlib(byte[] b) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The zlib stream is complete only once the DeflaterOutputStream is closed, which the try
		// block does before the bytes are taken.
		try (DeflaterOutputStream d = new DeflaterOutputStream(out))
		{
			d.write(b);
		}
		return out.toByteArray();
	}
}
