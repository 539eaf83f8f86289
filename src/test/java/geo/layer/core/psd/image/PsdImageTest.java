package geo.layer.core.psd.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import geo.layer.core.api.io.MemoryByteSource;
import geo.layer.core.imaging.layers.PsdLayer;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.Rect2;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import org.junit.Test;

public class PsdImageTest
{
	// A 2x1 image of the mode, merged samples 10, 20, ... per channel, and one 1x1 layer "L" at
	// (1,0) with the channels -1, 0, 1, ... holding 100, 110, ...
	private static PsdImage load(int mode, int colors) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeBytes("8BPS");
		out.writeShort(1);
		out.write(new byte[6]);
		out.writeShort(colors);
		out.writeInt(1);
		out.writeInt(2);
		out.writeShort(8);
		out.writeShort(mode);
		out.writeInt(0);
		out.writeInt(0);
		int record = 18 + 6 * (colors + 1) + 44;
		int layerInfo = 2 + record + 3 * (colors + 1);
		out.writeInt(4 + layerInfo + 4);
		out.writeInt(layerInfo + 4);
		out.writeShort(1);
		out.write(new byte[] { 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 2 });
		out.writeShort(colors + 1);
		for (int c = -1; c < colors; c++)
		{
			out.writeShort(c);
			out.writeInt(3);
		}
		out.writeBytes("8BIMnorm");
		out.write(new byte[] { (byte) 128, 0, 2, 0 });
		out.writeInt(28);
		out.writeInt(0);
		out.writeInt(0);
		out.write(new byte[] { 1, 'L', 0, 0 });
		out.writeBytes("8BIMiOpa");
		out.writeInt(1);
		out.write(new byte[] { (byte) 255, 0, 0, 0 });
		for (int c = -1; c < colors; c++)
		{
			out.write(new byte[] { 0, 0, (byte) (110 + 10 * c) });
		}
		// The global mask length, then the merged data's compression word.
		out.write(new byte[6]);
		for (int c = 0; c < colors; c++)
		{
			out.write(new byte[] { (byte) (10 + 10 * c), 0 });
		}
		return (PsdImage) BaseImage.load(new MemoryByteSource(bytes.toByteArray()));
	}

	@Test
	public void loadsHeaderLayersAndPixels() throws IOException
	{
		try (PsdImage image = load(3, 3))
		{
			assertEquals(2, image.getWidth());
			assertEquals(3, image.getColorMode());
			PsdLayer layer = image.getLayers()[0];
			assertEquals("L", layer.getName());
			assertEquals(1, layer.getLeft());
			assertEquals(1, layer.getWidth());
			assertEquals(4, layer.getChannelCount());
			// Flag bit 1 set: hidden; the 'iOpa' block is typed as it is read.
			assertTrue(!layer.isVisible() && layer.isPremultiplied());
			assertEquals(128, layer.getFillAlpha() & 0xFF);
			assertArrayEquals(new int[] { 0xFF0A141E, 0xFF000000 }, image.getPixels(new Rect2(0, 0, 2, 1)));
			assertArrayEquals(new int[] { 0x646E7882 }, layer.getPixels(new Rect2(0, 0, 1, 1)));
			// Pixels put into a layer go into its channels.
			layer.putPixels(new Rect2(0, 0, 1, 1), new int[] { 0x80FF0001 });
			assertArrayEquals(new int[] { 0x80FF0001 }, layer.getPixels(new Rect2(0, 0, 1, 1)));
			layer.putPixels(new Rect2(0, 0, 1, 1), new int[] { 0x646E7882 });
			// Saved and loaded again: the layer section and the merged pixels come back.
			MemoryByteSource saved = new MemoryByteSource();
			image.accept(saved);
			try (PsdImage again = (PsdImage) BaseImage.load(new MemoryByteSource(saved.toByteArray())))
			{
				assertEquals("L", again.getLayers()[0].getName());
				assertArrayEquals(new int[] { 0xFF0A141E, 0xFF000000 }, again.getPixels(new Rect2(0, 0, 2, 1)));
				assertArrayEquals(new int[] { 0x646E7882 }, again.getLayers()[0].getPixels(new Rect2(0, 0, 1, 1)));
			}
		}
	}

	@Test
	public void decodesGrayAndCmykAndRejectsOtherModes() throws IOException
	{
		try (PsdImage gray = load(1, 2); PsdImage cmyk = load(4, 4))
		{
			// Gray: the second channel is the alpha. CMYK ink is stored inverted and K scales.
			assertArrayEquals(new int[] { 0x140A0A0A }, gray.getPixels(new Rect2(0, 0, 1, 1)));
			assertArrayEquals(new int[] { 0xFF020305 }, cmyk.getPixels(new Rect2(0, 0, 1, 1)));
		}
		try (PsdImage indexed = load(2, 1))
		{
			indexed.getPixels(new Rect2(0, 0, 1, 1));
			throw new AssertionError("indexed data decoded");
		}
		catch (RuntimeException e)
		{
			assertTrue(e.getMessage(), e.getMessage().contains("color mode 2"));
		}
	}
}
