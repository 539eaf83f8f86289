/*
 * Tests loading DOS EPS files through BaseImage.load. A 30-byte little-endian header gives the
 * offsets and lengths of the PostScript, WMF and TIFF sections, followed by a 16-bit checksum. The
 * eps helper builds such files from given sections. The tests check the section accessors, the
 * header checks that reject a file, and what happens when there is no TIFF raster preview.
 */
package app.media.core.graphics.eps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.media.core.graphics.errors.ImagingException;
import app.media.core.graphics.internal.common.exceptions.UnsupportedRemoveException;
import geo.layer.core.api.io.MemoryByteSource;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.imaging.exceptions.ImageLoadException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/**
 * DOS EPS: the binary header splits the file into its PostScript and preview sections.
 */
public class EpsImageTest
{
	private static final byte[] PS = "%!PS-Adobe-3.0 EPSF-3.0\n".getBytes(StandardCharsets.US_ASCII);

	/** Header, then the sections; checksum -1 puts the real one in. */
	private static byte[] eps(int magic, byte[] ps, byte[] wmf, byte[] tiff, int checksum)
	{
		// The header fields in order are: magic, PostScript offset and length, WMF offset and
		// length, TIFF offset and length, then a 2-byte checksum at byte 28. Each section starts
		// right after the one before it.
		ByteBuffer b = ByteBuffer.allocate(30 + ps.length + wmf.length + tiff.length).order(ByteOrder.LITTLE_ENDIAN);
		b.putInt(magic).putInt(30).putInt(ps.length).putInt(30 + ps.length).putInt(wmf.length)
			.putInt(30 + ps.length + wmf.length).putInt(tiff.length);
		// The checksum is the XOR of the fourteen little-endian 16-bit words in bytes 0 to 27. The
		// absolute getShort reads leave the buffer's position at 28, where the checksum is then
		// written.
		int sum = 0;
		for (int i = 0; i < 28; i += 2)
			sum ^= b.getShort(i) & 0xFFFF;
		b.putShort((short) (checksum == -1 ? sum : checksum)).put(ps).put(wmf).put(tiff);
		return b.array();
	}

	private static BaseImage load(byte[] data)
	{
		return BaseImage.load(new MemoryByteSource(data));
	}

	@Test
	public void dosEpsLoadsWithItsSections()
	{
		byte[] tiff = { 0x49, 0x49, 0x2A, 0 };
		// PS is 24 bytes long, so the WMF section starts at 54 and the TIFF section at 56, which
		// is 32 + PS.length.
		EpsPreviewImage image = (EpsPreviewImage) load(eps(0xC6D3D0C5, PS, new byte[] { 1, 2 }, tiff, -1));
		assertEquals(30, image.getHeaderOffset());
		assertEquals(PS.length, image.getDataLength());
		assertArrayEquals(PS, image.getRawData());
		assertEquals(32 + PS.length, image.getPreviewOffset());
		assertArrayEquals(tiff, image.getPreviewBytes());
		assertEquals(0x40000, image.getFileFormat());
		assertEquals(1, image.getPreviewKind());
		assertTrue(image.hasPreviewData());
		try
		{
			// Writing the image out through accept is refused with an export message, as EPS
			// cannot be written back.
			image.accept(new MemoryByteSource());
			fail();
		}
		catch (UnsupportedRemoveException e)
		{
			assertEquals("Acme.Graphics doesn't support export to EPS for now", e.getMessage());
		}
		try
		{
			// The TIFF preview is decoded through the image formats; 4 bytes are too short for the TIFF reader.
			image.getWidth();
			fail();
		}
		catch (ImageLoadException e)
		{
			// The TIFF reader's own message arrives as the cause, wrapped in ImageLoadException.
			assertEquals("Not a TIFF file: no II or MM byte order mark.", e.getCause().getMessage());
		}
	}

	@Test
	public void headerRules()
	{
		try
		{
			// An unknown magic number is not read as DOS EPS, so no format takes the data and the
			// generic unsupported-format message is the cause.
			load(eps(0x12345678, PS, new byte[0], new byte[0], -1));
			fail();
		}
		catch (ImageLoadException e)
		{
			assertEquals("Cannot open an image. The image file format may be not supported at the moment.", e.getCause().getMessage());
		}
		String[] failures = { "The DOS EPS header checksum does not match.", "The DOS EPS file has no PostScript section." };
		// The first file has a wrong checksum and the second an empty PostScript section. Both
		// messages sit on the caught exception itself, not on a cause.
		byte[][] files = { eps(0xC6D3D0C5, PS, new byte[0], new byte[0], 0x1234), eps(0xC6D3D0C5, new byte[0], new byte[0], new byte[0], -1) };
		for (int i = 0; i < files.length; i++)
		{
			try
			{
				load(files[i]);
				fail();
			}
			catch (ImagingException e)
			{
				assertEquals(failures[i], e.getMessage());
			}
		}
		// 0xFFFF stands for no checksum.
		assertEquals(PS.length, ((EpsPreviewImage) load(eps(0xC6D3D0C5, PS, new byte[0], new byte[0], 0xFFFF))).getDataLength());
	}

	@Test
	public void noRasterPreview()
	{
		// A WMF section is no raster preview.
		EpsPreviewImage image = (EpsPreviewImage) load(eps(0xC6D3D0C5, PS, new byte[] { 1, 2 }, new byte[0], -1));
		// The TIFF section is empty, so there is no preview data, no entry in the preview list and
		// no best preview, even though WMF bytes are present.
		assertNull(image.getPreviewBytes());
		assertFalse(image.hasPreviewData());
		assertEquals(0, image.collectPreviews().size());
		assertNull(image.findBestPreview());
		try
		{
			image.getWidth();
			fail();
		}
		catch (UnsupportedRemoveException e)
		{
			assertEquals("Currently only raster preview is supported, which is absent in the current image", e.getMessage());
		}
		try
		{
			// Saving fails with the same message instead of a NullPointerException from the null
			// target.
			image.save((app.media.core.graphics.streams.ByteSource) null, new EpsOptions(), null);
			fail();
		}
		catch (ImagingException e)
		{
			assertEquals("Currently only raster preview is supported, which is absent in the current image", e.getMessage());
		}
	}
}
