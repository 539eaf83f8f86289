/*
 * Builds little-endian WMF and EMF byte images with le. One test checks that MetafileImage reads
 * their type, length and bounds. The other checks that MetafileTypeDetector tells a placeable WMF,
 * an EMF with an extra record and GIF bytes apart, and that a corrupted record size or a GIF
 * signature makes the constructor throw IllegalArgumentException.
 */
package geo.layer.core.render.drawing.imaging.metafile;

import geo.layer.core.internal.graphics.common.drawing.FloatRect;
import geo.layer.core.render.drawing.imaging.format.MetafileTypeDetector;
import geo.layer.core.render.io.MemoryByteSource;
import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import static org.junit.Assert.*;

public class MetafileImageTest
{
	// Little-endian fields: a value below 0x10000 (or a short cast) is a short, any other an int.
	static byte[] le(Object... fields)
	{
		// Four bytes per field is the most any field takes, and copyOf then trims the buffer to
		// the bytes actually written.
		ByteBuffer b = ByteBuffer.allocate(4 * fields.length).order(ByteOrder.LITTLE_ENDIAN);
		for (Object f : fields)
			if (f instanceof Short)
				b.putShort((Short)f);
			else
				b.putInt((Integer)f);
		return java.util.Arrays.copyOf(b.array(), b.position());
	}

	static short s(int v)
	{
		return (short)v;
	}

	// A plain WMF: header, a polyline through 3 points, META_EOF.
	static final byte[] WMF = le(s(1), s(9), s(0x300), 23, s(0), 10, s(0),
			10, s(0x325), s(3), s(10), s(20), s(110), s(70), s(50), s(5), 3, s(0));

	@Test
	public void readsWmfAndEmf()
	{
		MetafileImage wmf = new MetafileImage(WMF);
		assertEquals(1, wmf.getType());
		assertEquals(WMF.length, wmf.getLength());
		// measured by playing the polyline
		assertEquals(FloatRect.fromCorners(10, 5, 110, 70), wmf.getBounds());
		assertEquals(100f, wmf.getWidth(), 0f);

		// Here 108 is both the header's size field and the array's byte count. The header bounds
		// 0,0 to 99,49 give a width of 99, computed as right minus left with no +1.
		byte[] emf = le(1, 88, 0, 0, 99, 49, 0, 0, 2000, 1000, 0x464D4520, 0x10000, 108, 2, s(1), s(0), 0, 0, 0, 100, 50, 26, 13,
				14, 20, 0, 16, 20);
		MetafileImage image = new MetafileImage(new MemoryByteSource(emf));
		assertEquals(3, image.getType());
		assertEquals(108, image.getLength());
		assertEquals(FloatRect.fromCorners(0, 0, 99, 49), image.getBounds());
		assertEquals(99f, image.getWidth(), 0f);
	}

	@Test
	public void detectsKindsAndRejectsBadData()
	{
		byte[] placeable = le(0x9AC6CDD7, s(0), s(0), s(0), s(200), s(100), s(1440), 0, s(0));
		byte[] emfPlus = le(1, 44, 0, 0, 9, 9, 0, 0, 9, 9, 0x464D4520, 70, 28, 16, 0x2B464D45, s(0x4001), s(1));
		// The detector returns 2 for the placeable header, 4 for the EMF with the extra record,
		// and 0 for data it does not recognise.
		assertEquals(2, MetafileTypeDetector.detect(new MemoryByteSource(placeable)));
		assertEquals(4, MetafileTypeDetector.detect(new MemoryByteSource(emfPlus)));
		assertEquals(0, MetafileTypeDetector.detect(new MemoryByteSource(new byte[] { 'G', 'I', 'F' })));
		byte[] shortRecord = WMF.clone();
		// Byte 18 is the low byte of the polyline record's size, which follows the 18-byte header.
		shortRecord[18] = 2; // a record of 2 words cannot hold its own size and function
		for (byte[] bad : new byte[][] { shortRecord, { 'G', 'I', 'F', '8' } })
			try
			{
				new MetafileImage(bad);
				fail();
			}
			catch (IllegalArgumentException expected)
			{
			}
	}
}
