package imaging.engine.core.sdk.internal.runtime.formats;

import app.media.core.graphics.eps.EpsPreviewImage;
import app.media.core.graphics.errors.ImagingException;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.FormatHandler;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.OffsetStream;

// The EPS handler: a DOS EPS file (binary header C5 D0 D3 C6) loads as an EpsPreviewImage.
public final class SecondFormatHandler extends FormatHandler
{
	public SecondFormatHandler()
	{
		super(2, new byte[] { (byte) 0xC5, (byte) 0xD0, (byte) 0xD3, (byte) 0xC6 }, SecondFormatHandler::load);
	}

	/**
	 * Splits the file by its 30-byte header: PostScript, WMF and TIFF offset and length (32-bit
	 * little-endian) and a checksum, the XOR of the 14 words before it (0xFFFF: none). The
	 * PostScript section becomes the raw data and the TIFF section the preview; a WMF section is
	 * checked but not kept, as EPS images show raster previews only.
	 */
	private static BaseImage load(OffsetStream stream, LayerSettings settings)
	{
		byte[] data = stream.toByteArray();
		if (data.length < 30)
		{
			throw new ImagingException("The DOS EPS header is truncated.");
		}
		int checksum = 0;
		for (int i = 0; i < 28; i += 2)
		{
			checksum ^= word(data, i);
		}
		int stored = word(data, 28);
		if (stored != 0xFFFF && stored != checksum)
		{
			throw new ImagingException("The DOS EPS header checksum does not match.");
		}
		byte[] ps = section(data, 4, "PostScript");
		if (ps == null)
		{
			throw new ImagingException("The DOS EPS file has no PostScript section.");
		}
		section(data, 12, "WMF");
		byte[] tiff = section(data, 20, "TIFF");
		EpsPreviewImage image = EpsPreviewImage.create(false);
		image.setHeaderOffset((int) dword(data, 4));
		image.setDataLength(ps.length);
		image.setRawData(ps);
		image.setDataChecksum(stored);
		if (tiff != null)
		{
			image.setPreviewOffset((int) dword(data, 20));
			image.setPreviewBytes(tiff);
		}
		return image;
	}

	/**
	 * The section whose offset and length stand at at; null when its length is 0.
	 */
	private static byte[] section(byte[] data, int at, String name)
	{
		long offset = dword(data, at);
		long length = dword(data, at + 4);
		if (length == 0)
		{
			return null;
		}
		if (offset < 30 || offset + length > data.length)
		{
			throw new ImagingException("The DOS EPS " + name + " section lies outside the file.");
		}
		byte[] bytes = new byte[(int) length];
		System.arraycopy(data, (int) offset, bytes, 0, bytes.length);
		return bytes;
	}

	private static int word(byte[] data, int at)
	{
		return (data[at] & 0xFF) | (data[at + 1] & 0xFF) << 8;
	}

	private static long dword(byte[] data, int at)
	{
		return (word(data, at) | (long) word(data, at + 2) << 16);
	}
}
