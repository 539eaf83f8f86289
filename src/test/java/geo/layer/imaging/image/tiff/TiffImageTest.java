/*
 * Loads a three-page TIFF fixture as an image whose frames are the pages, and checks that the
 * image reports the active frame's size and pixels. It checks that saving and reloading keeps
 * every frame's pixels and that pixel writes reach only the active frame. It also checks the
 * little-endian signature test, and that building an image from frames refuses a frame another
 * image already owns without changing any frame's owner.
 */
package geo.layer.imaging.image.tiff;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import geo.layer.core.api.io.MemoryByteSource;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.imaging.image.errors.ImageException;
import imaging.engine.core.sdk.internal.runtime.formats.SixthFormatHandler;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class TiffImageTest
{
	/**
	 * Reads the three-page fixture, resolved against the directory the tests run in.
	 */
	private static byte[] pages() throws Exception
	{
		return Files.readAllBytes(Paths.get("src/test/resources/library/pages.tif"));
	}

	@Test
	public void pagesLoadAsFramesAndWriteBack() throws Exception
	{
		byte[] file = pages();
		TiffImage image = (TiffImage) BaseImage.load(new MemoryByteSource(file));
		ImageFrame[] frames = image.getFrames();
		assertEquals(3, frames.length);
		assertEquals(3, image.getFrameCount());
		assertSame(frames[0], image.getActiveFrame());
		assertEquals(frames[0].getWidth(), image.getWidth());
		// The image's pixels over its bounds equal a direct ARGB decode of the first frame's
		// header, so the image reads through its active frame.
		assertArrayEquals(new TiffReader(file).readArgb(frames[0].getHeader()), image.getPixels(image.getBounds()));

		// Saves into an in-memory sink of a different MemoryByteSource class, then reloads its
		// bytes through the loader.
		geo.layer.imaging.core.streams.MemoryByteSource saved = new geo.layer.imaging.core.streams.MemoryByteSource();
		image.accept(saved);
		ImageFrame[] back = ((TiffImage) BaseImage.load(new MemoryByteSource(saved.toByteArray()))).getFrames();
		assertEquals(3, back.length);
		for (int i = 0; i < 3; i++)
			assertArrayEquals(frames[i].getPixels(frames[i].getBounds()), back[i].getPixels(back[i].getBounds()));

		// written pixels go to the active frame only, which alone turns dirty
		image.putPixels(new Rect2(0, 0, 1, 1), new int[] { 0xFF123456 });
		// The frame reference taken before the write sees the new pixel.
		assertEquals(0xFF123456, frames[0].getPixels(new Rect2(0, 0, 1, 1))[0]);
		assertTrue(frames[0].isDirty());
		assertFalse(image.isDirty());
	}

	@Test
	public void signaturesAndFrameOwners() throws Exception
	{
		SixthFormatHandler handler = new SixthFormatHandler();
		// Only 'II' followed by 42 as a little-endian 16-bit value passes; swapped bytes fail, and
		// so does a three-byte 'MM' header.
		assertTrue(handler.canLoad(new OffsetStream(new MemoryByteSource(new byte[] { 'I', 'I', 42, 0 })), null));
		assertFalse(handler.canLoad(new OffsetStream(new MemoryByteSource(new byte[] { 'I', 'I', 0, 42 })), null));
		assertFalse(handler.canLoad(new OffsetStream(new MemoryByteSource(new byte[] { 'M', 'M', 0 })), null));

		byte[] file = pages();
		TiffReader reader = new TiffReader(file);
		// A frame made straight from the reader's first directory has no owner, while the second
		// frame comes from a loaded image that owns it.
		ImageFrame loose = new ImageFrame(reader, reader.readDirectories()[0], 0);
		ImageFrame owned = ((TiffImage) BaseImage.load(new MemoryByteSource(file))).getFrames()[1];
		try
		{
			new TiffImage(new ImageFrame[] { loose, owned });
			fail();
		}
		catch (ImageException e)
		{
			// every frame is checked before any owner changes
			assertNull(loose.getOwner());
		}
		try
		{
			// An image with no frames can be built, but asking it for the active frame throws.
			new TiffImage(new ImageFrame[0]).getActiveFrame();
			fail();
		}
		catch (ImageException e)
		{
		}
	}
}
