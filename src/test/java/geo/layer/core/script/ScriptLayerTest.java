/*
 * Tests WMF loading, rasterizing and round-trip writing, plus object slot numbering. A small byte
 * builder writes a WMF header and a list of records, which BaseImage.load parses into a
 * ScriptLayer. That layer's records are then drawn to a raster and written back by ScriptWriter
 * for a second load. The second test fills slots by hand through ObjectRegistry and feeds three
 * malformed headers to the loader.
 */
package geo.layer.core.script;

import geo.layer.core.api.io.MemoryByteSource;
import geo.layer.core.entries.Entry;
import geo.layer.core.entries.PdfValueOwner;
import geo.layer.core.imaging.emf.RecordCollection;
import geo.layer.core.internal.common.codec.ScriptWriter;
import geo.layer.core.internal.common.registry.ObjectRegistry;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.exceptions.ImageLoadException;
import org.junit.Test;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import static org.junit.Assert.*;

public class ScriptLayerTest
{
	// A plain WMF: a header naming the object count, then records of (function, params...).
	static byte[] wmf(int objects, int[]... records)
	{
		// 256 bytes is room enough here: SHAPES needs 18 header bytes, 108 bytes for nine records
		// and 6 for the terminator, 132 in all.
		ByteBuffer b = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
		// The header takes 18 bytes in 16-bit little-endian fields. Only the object count varies;
		// the size fields are left at zero.
		b.putShort((short) 1).putShort((short) 9).putShort((short) 0x300).putInt(0).putShort((short) objects).putInt(0).putShort((short) 0);
		for (int[] r : records)
		{
			// Record sizes are counted in 16-bit words: two for the size field, one for the
			// function and one per parameter, which is 2 + r.length in total.
			b.putInt(2 + r.length).putShort((short) r[0]);
			for (int i = 1; i < r.length; i++)
				b.putShort((short) r[i]);
		}
		// A closing record of three words with function 0 ends the list.
		b.putInt(3).putShort((short) 0);
		// Trims the array to the bytes written, so the loader sees no trailing zeros.
		return java.util.Arrays.copyOf(b.array(), b.position());
	}

	/**
	 * Nine records in all, matching the listener size of 9 checked below. The header declares two
	 * objects.
	 */
	static final byte[] SHAPES = wmf(2, new int[] { 0x20B, 0, 0 }, new int[] { 0x20C, 100, 100 },
		new int[] { 0x2FA, 0, 3, 0, 0xFF, 0 }, new int[] { 0x2FC, 0, 0, 0xFF, 0 }, new int[] { 0x12D, 0 }, new int[] { 0x12D, 1 },
		new int[] { 0x418, 80, 80, 10, 10 }, new int[] { 0x1F0, 0 }, new int[] { 0x324, 3, 85, 85, 95, 85, 95, 95 });

	@Test
	public void loadsRendersAndWritesWmf()
	{
		ScriptLayer layer = (ScriptLayer) BaseImage.load(new MemoryByteSource(SHAPES));
		assertEquals(100, layer.getWidth());
		assertEquals(2, layer.getDelegate().getEntryCount());
		assertEquals(9, layer.getListener().size());
		// A null argument to createRasterizer is used here; the pixel checks show the image is
		// drawn at the metafile's own scale.
		BufferedImage raster = layer.createRasterizer(null).rasterize();
		// (5, 5) lies outside every shape, so the background white shows.
		assertEquals(0xFFFFFFFF, raster.getRGB(5, 5));
		assertEquals(0xFFFF0000, raster.getRGB(10, 45)); // red pen on the ellipse
		assertEquals(0xFF0000FF, raster.getRGB(45, 45)); // blue brush inside
		assertEquals(0xFF000000, raster.getRGB(95, 90)); // the deleted pen falls back to black
		MemoryByteSource saved = new MemoryByteSource();
		// Writes the loaded layer back as bytes, so the reload below tests the round trip.
		new ScriptWriter(new OffsetStream(saved)).visit(layer);
		ScriptLayer again = (ScriptLayer) BaseImage.load(new MemoryByteSource(saved.toByteArray()));
		assertEquals(100, again.getHeight());
		assertEquals(2, again.getDelegate().getEntryCount());
		// Index 8 is the ninth and last record, so the order of records survives the rewrite.
		assertEquals(0x324, ((Entry) again.getListener().get(8)).getFunction());
	}

	@Test
	public void objectSlotsAndRejectedHeaders()
	{
		// a deleted object's slot is taken by the next one; the count leaves room for one more
		RecordCollection entries = new RecordCollection();
		PdfValueOwner pen = new PdfValueOwner(0x2FA, new short[5]);
		PdfValueOwner brush = new PdfValueOwner(0x2FC, new short[4]);
		PdfValueOwner font = new PdfValueOwner(0x2FB, new short[9]);
		entries.register(pen);
		entries.register(brush);
		entries.register(new Entry(0x1F0, new short[] { 0 }));
		entries.register(font);
		// The pen takes slot 0 and the brush slot 1. The record with parameter 0 frees slot 0,
		// which the font then reuses. The highest slot is 1, so the count is 1 + 1 + 1 = 3.
		ObjectRegistry.prepareEntries(entries);
		assertEquals(1, brush.getSlot());
		assertEquals(0, font.getSlot());
		assertEquals(3, ObjectRegistry.countEntries(entries));
		for (byte[] bad : new byte[][] { { 1, 0, 9, 0, 0 }, { 3, 0, 9, 0, 0, 3 }, { 1, 0, 8, 0, 0, 3, 0, 0, 0, 0 } })
		{
			try
			{
				BaseImage.load(new MemoryByteSource(bad));
				fail();
			}
			catch (ImageLoadException e)
			{
				// truncated, not a WMF type, wrong header size
			}
		}
	}
}
