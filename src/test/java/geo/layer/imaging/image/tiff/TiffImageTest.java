package geo.layer.imaging.image.tiff;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.imaging.core.streams.MemoryByteSource;
import geo.layer.imaging.image.errors.ImageException;
import geo.layer.imaging.options.TiffDirectory;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class TiffImageTest
{
	private static ImageFrame[] frames(byte[] file)
	{
		TiffReader reader = new TiffReader(file);
		TiffDirectory[] pages = reader.readDirectories();
		ImageFrame[] frames = new ImageFrame[pages.length];
		for (int i = 0; i < pages.length; i++)
			frames[i] = new ImageFrame(reader, pages[i], i);
		return frames;
	}

	@Test
	public void pagesReadAsFramesAndWrittenBack() throws Exception
	{
		byte[] file = Files.readAllBytes(Paths.get("src/test/resources/library/pages.tif"));
		TiffImage image = new TiffImage(frames(file));
		ImageFrame[] frames = image.getFrames();
		assertEquals(3, frames.length);
		assertSame(frames[0], image.getActiveFrame());
		assertEquals(frames[0].getWidth(), image.getWidth());
		int[] first = image.getPixels(image.getBounds());
		assertArrayEquals(new TiffReader(file).readArgb(frames[0].getHeader()), first);

		MemoryByteSource saved = new MemoryByteSource();
		image.accept(saved);
		ImageFrame[] back = frames(saved.toByteArray());
		assertEquals(3, back.length);
		for (int i = 0; i < 3; i++)
			assertArrayEquals(frames[i].getPixels(frames[i].getBounds()), back[i].getPixels(back[i].getBounds()));

		// written pixels go to the active frame only, which alone turns dirty
		image.putPixels(new Rect2(0, 0, 1, 1), new int[] { 0xFF123456 });
		assertEquals(0xFF123456, frames[0].getPixels(new Rect2(0, 0, 1, 1))[0]);
		assertTrue(frames[0].isDirty());
		assertFalse(image.isDirty());
	}

	@Test
	public void framesOwnedByAnotherImageAreRejected() throws Exception
	{
		ImageFrame[] frames = frames(Files.readAllBytes(Paths.get("src/test/resources/library/pages.tif")));
		new TiffImage(frames[1]);
		try
		{
			new TiffImage(frames);
			fail();
		}
		catch (ImageException e)
		{
			// the check runs before any owner changes
			assertEquals(null, frames[0].getOwner());
		}
		try
		{
			new TiffImage(new ImageFrame[0]).getActiveFrame();
			fail();
		}
		catch (ImageException e)
		{
		}
	}
}
