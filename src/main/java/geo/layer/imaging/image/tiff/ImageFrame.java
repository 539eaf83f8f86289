package geo.layer.imaging.image.tiff;

import geo.layer.core.runtime.drawing.ObjectUtil;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.imaging.core.streams.ByteSource;
import geo.layer.imaging.factory.StreamFactory;
import geo.layer.imaging.image.codec.ImageDecoder;
import geo.layer.imaging.image.internal.common.streams.DecodeSupport;
import geo.layer.imaging.internal.core.processing.CachedPixelTarget;
import geo.layer.imaging.metadata.PixelOperation;
import geo.layer.imaging.options.TiffDirectory;

/**
 * One page of a TIFF file: its directory and its pixels, read as ARGB when the frame is made and
 * held in memory from then on.
 */
public final class ImageFrame extends RasterImage
{
	private final TiffDirectory header;
	private final int pageIndex;
	private final CachedPixelTarget pixels;
	private TiffImage owner;
	private boolean dirty;

	/**
	 * The frame of the page whose directory is header, the pageIndex-th of the reader's file.
	 */
	public ImageFrame(TiffReader reader, TiffDirectory header, int pageIndex)
	{
		this.header = header;
		this.pageIndex = pageIndex;
		pixels = new CachedPixelTarget(getWidth(), getHeight());
		pixels.apply(getBuffer(), reader.readArgb(header));
		setListener(pixels);
	}

	public TiffDirectory getHeader()
	{
		return header;
	}

	/**
	 * Rows per strip the page is written with: those of the read page, at most its height.
	 */
	public long getLayout()
	{
		return Math.max(1, Math.min(header.getRowsPerStrip(), getHeight()));
	}

	public TiffImage getOwner()
	{
		return owner;
	}

	void setOwner(TiffImage value)
	{
		owner = value;
	}

	@Override
	public int getWidth()
	{
		return (int) header.getImageWidth();
	}

	@Override
	public int getHeight()
	{
		return (int) header.getImageLength();
	}

	@Override
	public int getPageIndex()
	{
		return pageIndex;
	}

	/**
	 * True once pixels were written to the frame after it was read.
	 */
	@Override
	public boolean isDirty()
	{
		return dirty;
	}

	/**
	 * An extra sample of 1 is associated (premultiplied) alpha.
	 */
	@Override
	public boolean isPremultiplied()
	{
		return header.getExtraSamples() == 1;
	}

	/**
	 * Pages stored in tiles carry a TileWidth tag (322).
	 */
	@Override
	public boolean isTiled()
	{
		return header.hasTag(322);
	}

	@Override
	public void applyMetadata(PixelOperation value)
	{
		metadata = value;
	}

	@Override
	public PixelOperation createMetadata()
	{
		return metadata;
	}

	@Override
	protected void fillPixels(Rect2 rect, int[] values)
	{
		pixels.apply(rect, values);
		dirty = true;
	}

	/**
	 * Writes the frame as a TIFF file of one page.
	 */
	@Override
	protected void writeInternal(ByteSource stream)
	{
		checkNotDisposed();
		prepareWrite();
		OffsetStream storage = new OffsetStream(stream);
		try
		{
			ImageDecoder writer = StreamFactory.createDecoder(storage, header.getByteOrder());
			writer.seek(0L);
			DecodeSupport.prepare(writer);
			writeFrame(this, writer, true, header, getLayout(), createMetadata(), getBuffer());
		}
		finally
		{
			storage.close();
		}
	}

	/**
	 * Writes the bounds of the frame as one uncompressed page of 8-bit RGBA (unassociated alpha)
	 * in strips of rowsPerStrip rows, then its directory, which the pending link is pointed at.
	 * The directory of the last page ends the chain; the others leave their link pending. Tags of
	 * the read header and metadata are not copied: the written page has only the layout tags.
	 */
	static void writeFrame(ImageFrame frame, ImageDecoder writer, boolean last, TiffDirectory header, long rowsPerStrip,
		PixelOperation metadata, Rect2 bounds)
	{
		int width = bounds.getWidth();
		int height = bounds.getHeight();
		int[] argb = frame.getPixels(bounds);
		int strips = (int) ((height + rowsPerStrip - 1) / rowsPerStrip);
		long[] offsets = new long[strips];
		long[] counts = new long[strips];
		for (int s = 0; s < strips; s++)
		{
			int from = (int) (s * rowsPerStrip) * width;
			int to = (int) Math.min((s + 1) * rowsPerStrip, height) * width;
			byte[] strip = new byte[4 * (to - from)];
			for (int i = from; i < to; i++)
			{
				int at = 4 * (i - from);
				strip[at] = (byte) (argb[i] >> 16);
				strip[at + 1] = (byte) (argb[i] >> 8);
				strip[at + 2] = (byte) argb[i];
				strip[at + 3] = (byte) (argb[i] >>> 24);
			}
			offsets[s] = writer.getPosition();
			counts[s] = strip.length;
			writer.writeBytes(strip);
		}
		// values of more than 4 bytes go before the directory, which their entries point back to
		long bitsAt = writer.getPosition();
		for (int i = 0; i < 4; i++)
			writer.writeShort(8);
		long offsetsAt = writeLongs(writer, offsets);
		long countsAt = writeLongs(writer, counts);
		writer.linkDirectory(writer.getPosition());
		writer.writeShort(11);
		entry(writer, 256, 4, 1, width);
		entry(writer, 257, 4, 1, height);
		entry(writer, 258, 3, 4, bitsAt);
		entry(writer, 259, 3, 1, 1);
		entry(writer, 262, 3, 1, 2);
		entry(writer, 273, 4, strips, strips == 1 ? offsets[0] : offsetsAt);
		entry(writer, 277, 3, 1, 4);
		entry(writer, 278, 4, 1, rowsPerStrip);
		entry(writer, 279, 4, strips, strips == 1 ? counts[0] : countsAt);
		entry(writer, 284, 3, 1, 1);
		entry(writer, 338, 3, 1, 2);
		if (!last)
			writer.setLink(writer.getPosition());
		writer.writeInt(0);
	}

	private static long writeLongs(ImageDecoder writer, long[] values)
	{
		long at = writer.getPosition();
		if (values.length > 1)
			for (long value : values)
				writer.writeInt(value);
		return at;
	}

	/**
	 * One 12-byte entry; a single SHORT sits in the first two bytes of the value field.
	 */
	private static void entry(ImageDecoder writer, int tag, int type, long count, long value)
	{
		writer.writeShort(tag);
		writer.writeShort(type);
		writer.writeInt(count);
		if (type == 3 && count == 1)
		{
			writer.writeShort((int) value);
			writer.writeShort(0);
		}
		else
			writer.writeInt(value);
	}
}
