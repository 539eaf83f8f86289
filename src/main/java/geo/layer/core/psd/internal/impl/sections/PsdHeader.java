/*
 * Reads and checks the fixed file header through a PsdReader, and writes it back through setStream
 * in the same field order. Reading tells the reader the file version early, so every later length
 * and PackBits row count is read 4 or 8 bytes wide. The section readers and writers take the image
 * size, channel count and depth from the header, and getRowBytes sizes one channel row from the
 * depth.
 */
package geo.layer.core.psd.internal.impl.sections;

import geo.layer.core.psd.imaging.PixelFormat;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.core.internal.system.bits.ByteConverter;
import geo.layer.imaging.core.internal.system.headers.FileHeader;
import geo.layer.runtime.core.lang.system.exceptions.FormatException;
import java.nio.charset.StandardCharsets;

/**
 * The 26-byte file header: "8BPS", version, 6 reserved bytes, channel count (1 to 56), height,
 * width, bits per channel (1, 8, 16 or 32) and color mode (1 gray, 3 RGB, 4 CMYK, ...).
 */
public final class PsdHeader extends FileHeader
{
	private static final String SIGNATURE = "8BPS";
	private int height;
	private int width;
	private short bitDepth;
	private short colorMode;

	public static PsdHeader read(PsdReader in)
	{
		if (!SIGNATURE.equals(in.readSignature()))
		{
			throw new FormatException("Not a PSD file: no 8BPS signature");
		}
		PsdHeader header = new PsdHeader();
		header.setVersion(in.readInt16());
		if (header.getVersion() != 1 && header.getVersion() != 2)
		{
			throw new FormatException("Unsupported PSD version " + header.getVersion());
		}
		// The reader must learn the version here, before any section is read: from then on
		// readLength reads 8 bytes in a version 2 file.
		in.setVersion(header.getVersion());
		// The reserved bytes are skipped unread, and setStream writes them back as zeros.
		in.readBytes(6);
		header.setChannelCount(in.readInt16());
		header.height = in.readInt32();
		header.width = in.readInt32();
		header.bitDepth = in.readInt16();
		header.colorMode = in.readInt16();
		// The checks run only once every field has been read; a failure throws FormatException and
		// no header is returned.
		if (header.getChannelCount() < 1 || header.getChannelCount() > 56)
		{
			throw new FormatException("PSD channel count out of range: " + header.getChannelCount());
		}
		if (header.height < 1 || header.width < 1)
		{
			throw new FormatException("PSD size out of range: " + header.width + "x" + header.height);
		}
		// Depth 1 and 32 pass here, but LayerEncoding writes only 8 or 16 bits.
		if (header.bitDepth != 1 && header.bitDepth != 8 && header.bitDepth != 16 && header.bitDepth != 32)
		{
			throw new FormatException("Unsupported PSD depth " + header.bitDepth);
		}
		return header;
	}

	/**
	 * Writes the header at the stream's position.
	 */
	public void setStream(OffsetStream stream)
	{
		// The fields take 4 + 2 + 6 + 2 + 4 + 4 + 2 + 2 = 26 bytes, in the order that read
		// expects.
		stream.write(SIGNATURE.getBytes(StandardCharsets.ISO_8859_1));
		stream.write(ByteConverter.int16ToBytes(getVersion()));
		stream.write(new byte[6]);
		stream.write(ByteConverter.int16ToBytes(getChannelCount()));
		stream.write(ByteConverter.int32ToBytes(height));
		stream.write(ByteConverter.int32ToBytes(width));
		stream.write(ByteConverter.int16ToBytes(bitDepth));
		stream.write(ByteConverter.int16ToBytes(colorMode));
	}

	/**
	 * Every channel's sample of one pixel together: 3 channels at depth 8 give 24 bits.
	 */
	public PixelFormat getFormat()
	{
		return new PixelFormat(getChannelCount() * bitDepth);
	}

	/**
	 * Bytes in one row of one channel: 3 pixels at depth 1 take 1 byte, at depth 16 take 6.
	 */
	public int getRowBytes(int pixels)
	{
		return (pixels * bitDepth + 7) / 8;
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int width)
	{
		this.width = width;
	}

	public short getBitDepth()
	{
		return bitDepth;
	}

	public short getColorMode()
	{
		return colorMode;
	}
}
