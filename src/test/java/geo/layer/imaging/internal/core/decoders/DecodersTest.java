/*
 * Feeds hand-built byte rows through each pixel decoder and compares the ARGB output, covering 16,
 * 24 and 32-bit direct colour and 1, 4 and 8-bit palette indexes. Source rectangles start mid-byte
 * or mid-row and strides exceed the row width, so bit offsets and row padding are exercised. Alpha
 * and the 16-bit layout follow the header's flag.
 */
package geo.layer.imaging.internal.core.decoders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import geo.layer.core.api.internal.common.errors.ArgumentException2;
import geo.layer.core.runtime.drawing.Palette;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.imaging.formats.ImageFormat;
import geo.layer.imaging.internal.core.codec.ImageHeader;

import org.junit.Test;

/**
 * Pixel decoders: packed rows to ARGB.
 */
public class DecodersTest
{
	/**
	 * Two headers of the same format: PLAIN with 0 and the flag clear, MASKED with 3 and the flag
	 * set. With the flag set, 16-bit input reads as 5-6-5 and 32-bit input keeps its alpha.
	 */
	private static final ImageHeader PLAIN = new ImageHeader(new ImageFormat(40), 0, false);
	private static final ImageHeader MASKED = new ImageHeader(new ImageFormat(40), 3, true);
	private static final Palette BW = new Palette(new int[] { 0xFF000000, 0xFFFFFFFF });
	/**
	 * Opaque black and white, the two entries of BW.
	 */
	private static final int K = 0xFF000000, W = 0xFFFFFFFF;

	/**
	 * Narrows each int to a byte so that tests can write 0x80 and above, and sizes the output to
	 * the source rectangle's width times height; stride is the byte length of one source row.
	 */
	private static int[] decode(geo.layer.imaging.internal.core.codec.BaseDecoder decoder, Rect2 source, int stride, int... bytes)
	{
		byte[] data = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++)
			data[i] = (byte) bytes[i];
		int[] argb = new int[source.getWidth() * source.getHeight()];
		decoder.decodePixels(argb, data, source, stride);
		return argb;
	}

	@Test
	public void decodesRgb565AndOneBitIndexedRows()
	{
		// The little-endian words 0xF800, 0x07E0 and 0x001F are pure red, green and blue in 5-6-5.
		assertArrayEquals(new int[] { 0xFFFF0000, 0xFF00FF00, 0xFF0000FF },
			decode(new Rgb565Decoder(MASKED, null, null), new Rect2(0, 0, 3, 1), 6, 0x00, 0xF8, 0xE0, 0x07, 0x1F, 0x00));
		// 0xA5 is 10100101, read most significant bit first, and index 1 maps to white.
		assertArrayEquals(new int[] { W, K, W, K, K, W, K, W },
			decode(new Indexed1Decoder(PLAIN, null, BW, null), new Rect2(0, 0, 8, 1), 1, 0xA5));
	}

	@Test
	public void unpacksBitsFromTheSourceLeftAndSkipsRowPadding()
	{
		// 0x1C from bit 3 on: 1 1 1.
		assertArrayEquals(new int[] { W, W, W }, decode(new Indexed1Decoder(PLAIN, null, BW, null), new Rect2(3, 0, 3, 1), 1, 0x1C));
		// From bit 3 across into the next byte: 1 1 1 0 0 | 1.
		assertArrayEquals(new int[] { W, W, W, K, K, W }, decode(new Indexed1Decoder(PLAIN, null, BW, null), new Rect2(3, 0, 6, 1), 2, 0x1C, 0x80));
		Palette p = new Palette(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 });
		// First row: 0x12 gives indexes 1 and 2 and 0x34 fills out the row. The third byte pads
		// the 3-byte stride, so the second row starts at 0x56, giving 5 and 6.
		assertArrayEquals(new int[] { 1, 2, 5, 6 }, decode(new Indexed4Decoder(PLAIN, null, p, null), new Rect2(0, 0, 2, 2), 3, 0x12, 0x34, 0, 0x56, 0x78));
		// Starting at x 1 takes the low nibble of 0x12, then the high nibble of 0x34.
		assertArrayEquals(new int[] { 2, 3 }, decode(new Indexed4Decoder(PLAIN, null, p, null), new Rect2(1, 0, 2, 1), 2, 0x12, 0x34));
		// With a stride of 2 the zero byte is skipped, so the two rows read indexes 8 and 3.
		assertArrayEquals(new int[] { 8, 3 }, decode(new Indexed8Decoder(PLAIN, null, p, null), new Rect2(0, 0, 1, 2), 2, 8, 0, 3));
		// Bytes come in blue, green, red order, so 1 2 3 becomes 0xFF030201; the 9 is row padding.
		assertArrayEquals(new int[] { 0xFF030201, 0xFF060504 }, decode(new Rgb888Decoder(PLAIN, null, null), new Rect2(0, 0, 1, 2), 4, 1, 2, 3, 9, 4, 5, 6));
	}

	@Test
	public void channelsAndAlphaFollowTheHeader()
	{
		// 5-5-5 without the alpha flag; 16 of 31 widens to 0x84, as bit replication gives.
		assertArrayEquals(new int[] { 0xFFFF0000, 0xFF848484 }, decode(new Rgb565Decoder(PLAIN, null, null), new Rect2(0, 0, 2, 1), 4, 0x00, 0x7C, 0x10, 0x42));
		// A plain 40-byte header leaves the fourth byte unused; otherwise it is the alpha.
		assertArrayEquals(new int[] { 0xFF030201 }, decode(new Rgb32Decoder(PLAIN, null, null), new Rect2(0, 0, 1, 1), 4, 1, 2, 3, 0x80));
		assertArrayEquals(new int[] { 0x80030201 }, decode(new Rgb32Decoder(MASKED, null, null), new Rect2(0, 0, 1, 1), 4, 1, 2, 3, 0x80));
		byte[] slice = { 1, 2, 3, 4 };
		// forceOpaque overwrites the fourth byte of a 4-byte pixel with 0xFF in place.
		new Rgb32Decoder(PLAIN, null, null).forceOpaque(slice);
		assertArrayEquals(new byte[] { 1, 2, 3, (byte) 0xFF }, slice);
	}

	@Test
	public void paletteIndexPastTheTableFails()
	{
		try
		{
			// Index 2 is past the two entries of BW.
			decode(new Indexed8Decoder(PLAIN, null, BW, null), new Rect2(0, 0, 1, 1), 1, 2);
			fail();
		}
		catch (ArgumentException2 expected)
		{
		}
	}
}
