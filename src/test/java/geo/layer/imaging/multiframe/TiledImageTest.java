package geo.layer.imaging.multiframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.imaging.errors.ImageException;
import geo.layer.imaging.image.tiff.TiffReader;
import geo.layer.imaging.options.TiffDirectory;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

/**
 * A tiled TIFF: 6 x 4 RGB in 4 x 2 tiles, the right ones padded; pixel (x, y) of tile t is
 * red 40x, green 60y, blue 80t.
 */
public class TiledImageTest
{
	private static byte[] tiled() throws Exception
	{
		return Files.readAllBytes(Paths.get("src/test/resources/library/tiled.tif"));
	}

	private static int expected(int x, int y)
	{
		return 0xFF000000 | x * 40 << 16 | y * 60 << 8 | (y / 2 * 2 + x / 4) * 80;
	}

	@Test
	public void tilesReadThroughTheImage() throws Exception
	{
		TiledImage image = new TiledImage(new ByteArrayInputStream(tiled()));
		assertEquals(6, image.getWidth());
		assertEquals(4, image.getHeight());
		assertEquals(8, image.getPixelCount());
		int[] all = image.getPixels(image.getBounds());
		for (int i = 0; i < all.length; i++)
			assertEquals(expected(i % 6, i / 6), all[i]);
		// a region crossing all four tiles, read through the page's tile
		assertArrayEquals(new int[] { expected(3, 1), expected(4, 1), expected(3, 2), expected(4, 2) },
			image.getFirstTile().getPixels(new Rect2(3, 1, 2, 2)));
	}

	@Test
	public void regionsAndBrokenLayouts() throws Exception
	{
		// a region of a stripped page is the same block of the whole page
		TiffReader reader = new TiffReader(Files.readAllBytes(Paths.get("src/test/resources/library/pages.tif")));
		TiffDirectory page = reader.readDirectories()[0];
		int width = (int) page.getImageWidth();
		int[] whole = reader.readArgb(page);
		assertArrayEquals(new int[] { whole[width + 1], whole[width + 2] }, reader.readArgb(page, 1, 1, 2, 1));
		expectError(() -> reader.readArgb(page, width - 1, 0, 2, 1), "outside the page");
		// TileWidth 2 makes 3 tiles a row, 6 in all, of which only 4 are given
		byte[] narrow = tiled();
		narrow[236] = 2;
		expectError(() -> readWhole(narrow), "no tile 4");
		byte[] noLength = tiled();
		noLength[240] = 0x50;
		expectError(() -> readWhole(noLength), "TileLength");
	}

	private static void readWhole(byte[] file)
	{
		TiffReader reader = new TiffReader(file);
		reader.readArgb(reader.readDirectories()[0]);
	}

	private static void expectError(Runnable action, String message)
	{
		try
		{
			action.run();
			fail();
		}
		catch (ImageException e)
		{
			assertTrue(e.getMessage(), e.getMessage().contains(message));
		}
	}
}
