/*
 * Tests an EMF renderer on files built in memory. emf writes an 88-byte header with fixed bounds,
 * any extra records and a closing record; open puts a renderer over a stream on those bytes;
 * raster renders them with a blue background. The tests check pixels before and after resizing,
 * how resizing adds scaling records, the size and record count written into the header on save,
 * and the rejection of bad options, unsupported option types and a record with a bad size.
 */
package geo.layer.core.imaging.emf;

import geo.layer.core.api.io.MemoryByteSource;
import geo.layer.core.imaging.internal.common.exceptions.ArgumentException;
import geo.layer.core.imaging.internal.common.io.RecordLoader;
import geo.layer.core.imaging.internal.common.lang.ValueParser;
import geo.layer.core.imaging.options.EmfRasterizationOptions;
import geo.layer.core.imaging.records.EmfElement;
import geo.layer.core.imaging.records.ImageSource;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.Color2;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.options.Column;
import org.junit.Test;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import static org.junit.Assert.*;

public class EmfRendererTest
{
	// An EMF of bounds (10,20)-(109,69): header, extra records given as ints, EMR_EOF.
	static byte[] emf(int... records)
	{
		// 88 header bytes plus a 20-byte closing record make 108, plus 4 bytes for each extra int.
		ByteBuffer b = ByteBuffer.allocate(108 + 4 * records.length).order(ByteOrder.LITTLE_ENDIAN);
		b.putInt(1).putInt(88).putInt(10).putInt(20).putInt(109).putInt(69).put(new byte[16]).putInt(0x464D4520);
		// The total size goes in at byte offset 48 and a record count of 0 at offset 52;
		// writeInternal later fills both, as the readInt(48) and readInt(52) checks show.
		b.putInt(0x10000).putInt(b.capacity()).putInt(0).put(new byte[32]);
		for (int v : records)
			b.putInt(v);
		// Closing record: type 14, size 20, then three more ints.
		b.putInt(14).putInt(20).putInt(0).putInt(16).putInt(20);
		return b.array();
	}

	static EmfRenderer open(byte[] data)
	{
		// One stream serves both as the backing stream and as the image source.
		OffsetStream stream = new OffsetStream(new MemoryByteSource(data));
		EmfRenderer image = new EmfRenderer();
		image.setBackingStream(stream);
		image.setSource(new ImageSource(stream));
		return image;
	}

	static BufferedImage raster(EmfRenderer image)
	{
		return image.createRasterizer((EmfRasterizationOptions) image.createOptions(new Object[] { Color2.rgb(0, 0, 255), 0, 0 })).rasterize();
	}

	@Test
	public void rendersAndResizes()
	{
		// rectangle (20,30)-(60,50), line (10,65)-(109,65)
		// through the format registry
		EmfRenderer image = (EmfRenderer) BaseImage.load(new MemoryByteSource(emf(43, 24, 20, 30, 60, 50, 27, 16, 10, 65, 54, 16, 109, 65)));
		// Bounds 10..109 by 20..69 inclusive give 100 by 50.
		assertEquals(100, image.getWidth());
		assertEquals(50, image.getHeight());
		BufferedImage r = raster(image);
		// Drawing coordinates are shifted by the bounds origin (10,20), so the rectangle covers
		// (10,10)-(50,30) and the line lies at y 45. (1,1) is background blue, (10,10) is on the
		// outline, (30,20) is inside the white fill and (50,45) is on the line.
		assertEquals(0xFF0000FF, r.getRGB(1, 1));
		assertEquals(0xFF000000, r.getRGB(10, 10));
		assertEquals(0xFFFFFFFF, r.getRGB(30, 20));
		assertEquals(0xFF000000, r.getRGB(50, 45));
		// Doubling to 200 by 100 doubles every coordinate: the outline corner moves to (20,20),
		// (50,45) falls inside the fill, and the line moves to y 90.
		image.applyAt(200, 100, 7);
		r = raster(image);
		assertEquals(200, r.getWidth());
		assertEquals(0xFF000000, r.getRGB(20, 20));
		assertEquals(0xFFFFFFFF, r.getRGB(50, 45));
		assertEquals(0xFF000000, r.getRGB(100, 90));
	}

	@Test
	public void insertsScalingAndWritesCounts()
	{
		// an EMR_SETWORLDTRANSFORM (identity): the scaling record follows it and the header
		EmfRenderer image = open(emf(35, 32, 0x3F800000, 0, 0, 0x3F800000, 0, 0));
		image.applyAt(50, 25, 7);
		RecordCollection records = image.getListener();
		// Five records: the header, the scaling record, the transform, the same scaling record
		// again, and the closing record. Its scale is 50/100 = 0.5.
		assertEquals(5, records.size());
		assertEquals(36, ((EmfElement) records.get(1)).getType());
		assertSame(records.get(1), records.get(3));
		assertEquals(0.5f, ((EmfElement) records.get(3)).readFloat(8), 0f);
		assertEquals(2, ((EmfElement) records.get(3)).readInt(32));
		MemoryByteSource out = new MemoryByteSource();
		image.writeInternal(out);
		byte[] written = out.toByteArray();
		// Two 36-byte scaling records are written, and the header is updated with the new total
		// size and a count of 5.
		assertEquals(88 + 36 + 32 + 36 + 20, written.length);
		assertEquals(written.length, new EmfElement(written).readInt(48));
		assertEquals(5, new EmfElement(written).readInt(52));
		EmfRenderer back = open(written);
		back.commitPosition();
		assertEquals(5, back.getListener().size());
		// three of them: the last one gets its scaling record too
		EmfRenderer three = open(emf(35, 32, 0x3F800000, 0, 0, 0x3F800000, 0, 0, 35, 32, 0x3F800000, 0, 0, 0x3F800000, 0, 0, 35, 32, 0x3F800000, 0, 0, 0x3F800000, 0, 0));
		three.applyAt(50, 25, 7);
		// One scaling record after the header and one after each of the three transforms: 1 + 1 +
		// 3 × 2 + 1 = 9, with the last scaling record at index 7.
		assertEquals(9, three.getListener().size());
		assertEquals(36, ((EmfElement) three.getListener().get(7)).getType());
		// a lone header gets no scaling record
		EmfRenderer lone = new EmfRenderer();
		lone.setSource(image.getSource());
		lone.setListener(new RecordCollection());
		lone.getListener().append(records.get(0));
		lone.applyAt(10, 10, 7);
		assertEquals(1, lone.getListener().size());
	}

	@Test
	public void rejectsBadInput()
	{
		EmfRenderer image = open(emf());
		assertNull(image.createOptions(new Object[] { Color2.rgb(0, 0, 0), "x", 1 }));
		assertNull(image.createOptions(new Object[] { "red", 1, 1 }));
		// " 7" is parsed to 7 despite its space; parseInt truncates 2.5 to 2 and maps null to 0.
		assertEquals(7f, ((EmfRasterizationOptions) image.createOptions(new Object[] { Color2.rgb(0, 0, 0), " 7", 2.5 })).getHeight(), 0f);
		assertEquals(2, ValueParser.parseInt(2.5));
		assertEquals(0, ValueParser.parseInt(null));
		// Options of an unsupported type give an error text naming the classes, and
		// createRasterizer rejects them.
		assertTrue(image.describeError(new Column()).endsWith(" supported at the moment Please sure that geo.layer.imaging.options.Column.geo.layer.imaging.options.LayoutNode is correct."));
		try
		{
			image.createRasterizer(new Column());
			fail();
		}
		catch (ArgumentException expected)
		{
		}
		// The first record after the 88-byte header declares size 6, and the loader's message
		// quotes that size and offset.
		byte[] bad = emf(43, 6);
		try
		{
			new RecordLoader(new OffsetStream(new MemoryByteSource(bad))).read(0);
			fail();
		}
		catch (IllegalArgumentException expected)
		{
			assertTrue(expected.getMessage().contains("size 6 at 88"));
		}
	}
}
