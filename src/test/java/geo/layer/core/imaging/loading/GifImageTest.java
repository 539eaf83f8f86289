package geo.layer.core.imaging.loading;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import geo.layer.core.api.io.MemoryByteSource;
import geo.layer.core.imaging.errors.ImageOperationException;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.imaging.exceptions.ImageLoadException;
import geo.layer.imaging.gif.ApplicationExtension;
import geo.layer.imaging.gif.GifFrame;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/**
 * A GIF opened through the format registry, its frames and animation data read, a frame
 * brightened, the image saved and opened again. anim.gif: a 4 x 6 interlaced frame, then a 2 x 2
 * frame at 1,1 whose transparent index is 3 (white), looping 3 times.
 */
public class GifImageTest
{
	private static final int R = 0xFFFF0000, B = 0xFF0000FF, G = 0xFF00FF00, W = 0xFFFFFFFF;

	private static GifImage load(byte[] data)
	{
		return (GifImage) BaseImage.load(new MemoryByteSource(data));
	}

	@Test
	public void gifLoadsAdjustsAndSavesThroughBaseImage() throws Exception
	{
		GifImage image = load(Files.readAllBytes(Paths.get("src/test/resources/library/anim.gif")));
		Visitor[] blocks = image.getBlocks();
		GifFrame first = image.getActiveFrame(), second = (GifFrame) blocks[blocks.length - 1];
		assertEquals(4, image.getWidth());
		assertEquals(2, image.getFrameCount());
		assertArrayEquals(new byte[] { 1, 3, 0 }, ((ApplicationExtension) blocks[0]).getApplicationData());
		// The interlaced rows come back in order.
		assertArrayEquals(new int[] { R, B, G, W, B, G, W, R, G, W, R, B, W, R, B, G, R, R, B, B, G, G, W, W }, image.getPixels(new Rect2(0, 0, 4, 6)));
		assertTrue(first.isInterlaced() && second.hasTransparentColor());
		assertEquals(10, first.getGraphicControl().getDelayTime());
		assertEquals(20, second.getGraphicControl().getDelayTime());
		assertEquals(W, second.getDefaultColorSpace().getArgb());
		assertArrayEquals(new int[] { 0, R, R, 0 }, second.getPixels(new Rect2(0, 0, 2, 2)));

		first.setBrightness(60);
		MemoryByteSource saved = new MemoryByteSource();
		image.accept(saved);
		GifImage again = load(saved.toByteArray());
		assertArrayEquals(new int[] { 0xFF3C3CFF, 0xFF3CFF3C, W, 0xFFFF3C3C }, again.getPixels(new Rect2(0, 1, 4, 1)));
		blocks = again.getBlocks();
		GifFrame reloaded = (GifFrame) blocks[blocks.length - 1];
		assertTrue(again.getActiveFrame().isInterlaced() && reloaded.hasTransparentColor());
		assertArrayEquals(new int[] { 0, R, R, 0 }, reloaded.getPixels(new Rect2(0, 0, 2, 2)));
	}

	/**
	 * control.gif, as common tools write it: graphic control (delay 7, disposal 1, transparent
	 * index 3), NETSCAPE, then a 2 x 2 frame red, blue, transparent, red; the palette red, blue,
	 * black, white.
	 */
	@Test
	public void controlBlockBeforeNetscapeBelongsToTheImage() throws Exception
	{
		GifFrame first = load(Files.readAllBytes(Paths.get("src/test/resources/library/control.gif"))).getActiveFrame();
		assertEquals(7, first.getGraphicControl().getDelayTime());
		assertEquals(1, first.getGraphicControl().getDisposalMethod());
		assertTrue(first.hasTransparentColor());
	}

	@Test
	public void brighteningColoursThePaletteLacksKeepsThemAndTransparency() throws Exception
	{
		GifImage image = load(Files.readAllBytes(Paths.get("src/test/resources/library/control.gif")));
		image.getActiveFrame().setBrightness(60);
		int[] brightened = { 0xFFFF3C3C, 0xFF3C3CFF, 0, 0xFFFF3C3C };
		assertArrayEquals(brightened, image.getPixels(new Rect2(0, 0, 2, 2)));
		MemoryByteSource saved = new MemoryByteSource();
		image.accept(saved);
		assertArrayEquals(brightened, load(saved.toByteArray()).getPixels(new Rect2(0, 0, 2, 2)));
	}

	@Test
	public void badDataAndImagesWithoutFrames()
	{
		try
		{
			load(new byte[] { 'G', 'I', 'F', '8', '9', 'a' });
			fail();
		}
		catch (ImageLoadException e)
		{
			assertEquals("The GIF stream ends inside a block.", e.getCause().getMessage());
		}
		// A 3 x 2 screen, no palette, a block introducer GIF lacks.
		try
		{
			load(new byte[] { 'G', 'I', 'F', '8', '9', 'a', 3, 0, 2, 0, 0, 0, 0, 0x42 });
			fail();
		}
		catch (ImageLoadException e)
		{
			assertEquals("Unknown GIF block introducer 0x42 at 13.", e.getCause().getMessage());
		}
		// Without frames the size is the screen's, and there are no pixels to read.
		GifImage empty = load(new byte[] { 'G', 'I', 'F', '8', '9', 'a', 3, 0, 2, 0, 0, 0, 0, 0x3B });
		assertEquals(3, empty.getWidth());
		try
		{
			empty.getPixels(new Rect2(0, 0, 1, 1));
			fail();
		}
		catch (ImageOperationException e)
		{
			assertEquals("Cannot load pixels as no active GIF frame exists. Select an active frame first.", e.getMessage());
		}
	}
}
