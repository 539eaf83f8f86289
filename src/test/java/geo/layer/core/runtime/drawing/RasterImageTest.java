/*
 * Tests the pixel storage and adjustment of an ImageAdjuster through a fixed 4 x 2 subclass whose
 * write and adjust hooks do nothing. Each test builds its own image. Pixel arrays are read row by
 * row, so index y * 4 + x holds pixel (x, y). The second test turns off a global filter flag and
 * turns it back on in a finally block, so later tests see it enabled again.
 */
package geo.layer.core.runtime.drawing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import geo.layer.imaging.core.streams.ByteSource;
import geo.layer.imaging.exceptions.TooLargeException;
import geo.layer.imaging.internal.core.errors.ArgumentException;
import geo.layer.imaging.internal.core.processing.RowProcessor;
import geo.layer.imaging.internal.core.rendering.FilterFlags;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Image base: reading and writing the pixels of a raster image and adjusting them, on a 4 x 2
 * test image.
 */
public class RasterImageTest
{
	private static final int BLACK = 0xFF000000, WHITE = 0xFFFFFFFF, RED = 0xFFFF0000, BLUE = 0xFF0000FF;
	private static final Rect2 ALL = new Rect2(0, 0, 4, 2);

	/**
	 * Fixes the size at 4 x 2 and sends applyAt straight to setPixelAt. The two empty hooks keep
	 * the tests on the base class's own pixel handling.
	 */
	private static final class TestImage extends ImageAdjuster
	{
		TestImage(ColorTable palette)
		{
			super(palette);
		}

		@Override
		public int getWidth()
		{
			return 4;
		}

		@Override
		public int getHeight()
		{
			return 2;
		}

		@Override
		public void applyAt(int x, int y, int color)
		{
			setPixelAt(x, y, color);
		}

		@Override
		protected void writeInternal(ByteSource stream)
		{
		}

		@Override
		protected void adjustValues(int width, int height)
		{
		}
	}

	@Test
	public void writtenPixelsReadBackAndAdjust()
	{
		TestImage image = new TestImage(null);
		// The empty colour's argb is what an untouched image returns at every one of the eight
		// positions.
		int e = Color2.empty().getArgb();
		assertArrayEquals(new int[] { e, e, e, e, e, e, e, e }, image.getPixels(ALL));
		assertFalse(image.isDirty());

		// Writes a 2 x 1 block starting at (1, 0), so RED lands at (1, 0) and BLUE at (2, 0),
		// which are indices 1 and 2.
		image.putPixels(new Rect2(1, 0, 2, 1), new int[] { RED, BLUE });
		final List<Integer> changed = new ArrayList<Integer>();
		// Encodes each change as x * 10 + y, so a change at (3, 1) is recorded as 31.
		image.setListener((x, y, argb) -> changed.add(x * 10 + y));
		image.setPixelAt(3, 1, 0xFFF01000);
		assertTrue(image.isDirty());
		assertEquals(31, (int)changed.get(0));
		// Pixel (3, 1) is index 1 * 4 + 3 = 7, the last entry.
		assertArrayEquals(new int[] { e, RED, BLUE, e, e, e, e, 0xFFF01000 }, image.getPixels(ALL));

		image.setBrightness(20);
		// Brightness 20 adds 0x14 to each channel and clamps at 0xFF: red 0xFF0000 becomes
		// 0xFF1414, while the untouched pixel keeps its alpha and gains 0x14 in each colour
		// channel.
		assertArrayEquals(new int[] { (e & 0xFF000000) | 0x141414, 0xFFFF1414 }, image.getPixels(new Rect2(0, 0, 2, 1)));
		// 0xFFF01000 traced: 0xF0 + 0x14 clamps to 0xFF, 0x10 + 0x14 = 0x24, and 0x00 + 0x14 =
		// 0x14, giving 0xFFFF2414.
		assertEquals(0xFFFF2414, image.getPixels(new Rect2(3, 1, 1, 1))[0]);
		image.setContrast(-100);
		// At contrast -100 the red pixel at (1, 0) is read back as flat mid grey 0x808080.
		assertEquals(0xFF808080, image.getPixels(new Rect2(1, 0, 1, 1))[0]);

		// The row processor is sized to the whole image. The test expects the values it was given
		// to be read back exactly after finish, even though brightness and contrast were set
		// earlier.
		RowProcessor adjuster = image.createAdjuster(4, 2);
		adjuster.processRow(new int[] { 1, 2, 3, 4, 5, 6, 7, 8 }, ALL, ALL.getLocation(), new IntPoint(4, 2));
		adjuster.finish();
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6, 7, 8 }, image.getPixels(ALL));
		image.dispose();
	}

	@Test
	public void paletteImageFiltersPixelsUnlessContentIsAnImage()
	{
		Palette palette = new Palette(new int[] { BLACK, WHITE });
		TestImage image = new TestImage(palette);
		// The palette has only black and white, so every written colour is expected to come back
		// as one of those two entries.
		image.putPixels(ALL, new int[] { 0xFF101010, 0xFFF0F0F0, RED, BLUE, BLACK, WHITE, WHITE, 0xFF202020 });
		// Dark greys and pure red and blue map to BLACK, while light grey and white map to WHITE.
		assertArrayEquals(new int[] { BLACK, WHITE, BLACK, BLACK, BLACK, WHITE, WHITE, BLACK }, image.getPixels(ALL));
		assertEquals(palette, image.getColorTable());

		// The filter flag is static and shared. With it off, the all-white write below is expected
		// to leave pixel 0 BLACK.
		FilterFlags.setEnabled(false);
		try {
			image.putPixels(ALL, new int[] { WHITE, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE });
		} finally {
			// Restoring the flag in finally keeps a failed write from leaving filtering off for
			// the rest of the run.
			FilterFlags.setEnabled(true);
		}
		assertEquals(BLACK, image.getPixels(ALL)[0]);

		// Another image as content: pixels go in as they are, and a palette lacking them is rebuilt.
		TestImage direct = new TestImage(palette);
		direct.setContent(image);
		int[] pixels = { RED, BLUE, RED, RED, BLUE, BLUE, RED, WHITE };
		direct.putPixels(ALL, pixels);
		assertArrayEquals(pixels, direct.getPixels(ALL));
		// The rebuilt table lists colours in the order they first appear in the pixels: RED at 0,
		// BLUE at 1 and WHITE at 7.
		assertArrayEquals(new int[] { RED, BLUE, WHITE }, direct.getColorTable().getEntries());
	}

	@Test
	public void regionsAreCheckedBeforeRendering()
	{
		TestImage image = new TestImage(null);
		try {
			// A zero width is rejected with the exact message checked below, before anything is
			// rendered.
			image.renderRegion(new Rect2(0, 0, 0, 2), new ResourceHandle(), null);
			fail();
		} catch (ArgumentException expected) {
			assertEquals("The rectangle is empty or width and height is negative. Cannot proceed.", expected.getMessage());
		}
		try {
			// A region starting at x 5 lies outside the 4-wide image and is rejected.
			image.processRegion(new Rect2(5, 0, 2, 2), ALL, new ResourceHandle(), null);
			fail();
		} catch (ArgumentException expected) {
		}
		try {
			// 65536 x 65536 is 2^32 pixels, more than an int can count, so the read is refused
			// with TooLargeException.
			image.getPixels(new Rect2(0, 0, 65536, 65536));
			fail();
		} catch (TooLargeException expected) {
		}
		// 32 bits per pixel from x 1 to 3: 12 - 4 = 8 bytes per row, two rows.
		assertEquals(16, image.allocateRawBuffer(new Rect2(1, 0, 2, 2), image.createHandle()).length);
	}
}
