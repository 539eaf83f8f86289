package geo.layer.imaging.image.tiff;

import geo.layer.imaging.errors.ImageException;
import geo.layer.imaging.model.Rational;
import geo.layer.imaging.model.TiffTag;
import geo.layer.imaging.options.TiffDirectory;
import geo.layer.imaging.tags.IntArrayTag;
import geo.layer.imaging.tags.LongArrayTag;
import geo.layer.imaging.tags.RationalArrayTag;
import geo.layer.imaging.tags.StringTag;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads a TIFF file: the header ("II" or "MM", 42, the offset of the first directory), the
 * chain of image file directories (one per page) and the strips or tiles of each page.
 */
public final class TiffReader
{
	private final ByteBuffer data;
	private final int byteOrder;

	public TiffReader(byte[] bytes)
	{
		data = ByteBuffer.wrap(bytes);
		byteOrder = bytes.length < 8 ? 0 : (bytes[0] & 0xFF) << 8 | bytes[1] & 0xFF;
		if (byteOrder != 0x4949 && byteOrder != 0x4D4D)
			throw new ImageException("Not a TIFF file: no II or MM byte order mark.");
		data.order(byteOrder == 0x4949 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
		if (data.getShort(2) != 42)
			throw new ImageException("Not a TIFF file: the version is not 42.");
	}

	/**
	 * 0x4949 (18761, "II", little-endian) or 0x4D4D ("MM", big-endian).
	 */
	public int getByteOrder()
	{
		return byteOrder;
	}

	/**
	 * The directories of all pages, following each directory's next-offset until 0.
	 */
	public TiffDirectory[] readDirectories()
	{
		List<TiffDirectory> directories = new ArrayList<TiffDirectory>();
		Set<Long> seen = new HashSet<Long>();
		try
		{
			for (long offset = data.getInt(4) & 0xFFFFFFFFL; offset != 0; )
			{
				// a chain that loops back would never end
				if (!seen.add(offset))
					throw new ImageException("The directory chain loops at offset " + offset + ".");
				int pos = position(offset);
				int count = data.getShort(pos) & 0xFFFF;
				List<TiffTag> tags = new ArrayList<TiffTag>();
				for (int i = 0; i < count; i++)
				{
					TiffTag tag = readEntry(pos + 2 + 12 * i);
					if (tag != null)
						tags.add(tag);
				}
				TiffDirectory directory = new TiffDirectory(tags.toArray(new TiffTag[0]));
				directory.setByteOrder(byteOrder);
				directories.add(directory);
				offset = data.getInt(pos + 2 + 12 * count) & 0xFFFFFFFFL;
			}
		}
		catch (IndexOutOfBoundsException | BufferUnderflowException e)
		{
			throw new ImageException("A directory reaches past the end of the file.");
		}
		return directories.toArray(new TiffDirectory[0]);
	}

	/**
	 * One 12-byte entry: tag, field type, count, and the value itself when it fits in 4 bytes,
	 * else its offset. Types the tag model has no place for (floats, 64-bit) are skipped.
	 */
	private TiffTag readEntry(int pos)
	{
		int id = data.getShort(pos) & 0xFFFF;
		int type = data.getShort(pos + 2) & 0xFFFF;
		int count = data.getInt(pos + 4);
		int[] sizes = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8};
		if (type >= sizes.length || sizes[type] == 0 || count < 0)
			return null;
		long size = (long) sizes[type] * count;
		int at = size <= 4 ? pos + 8 : position(data.getInt(pos + 8) & 0xFFFFFFFFL);
		if (at + size > data.limit())
			throw new ImageException("The value of tag " + id + " reaches past the end of the file.");
		switch (type)
		{
			case 2:
				byte[] text = new byte[count];
				data.get(at, text);
				// the closing NUL is dropped; NULs inside separate strings
				int length = count > 0 && text[count - 1] == 0 ? count - 1 : count;
				return new StringTag(id, new String(text, 0, length, StandardCharsets.ISO_8859_1));
			case 4:
			case 9:
				long[] longs = new long[count];
				for (int i = 0; i < count; i++)
					longs[i] = type == 4 ? data.getInt(at + 4 * i) & 0xFFFFFFFFL : data.getInt(at + 4 * i);
				LongArrayTag longTag = new LongArrayTag(id);
				longTag.setValues(longs);
				return longTag;
			case 5:
			case 10:
				Rational[] rationals = new Rational[count];
				for (int i = 0; i < count; i++)
				{
					long n = data.getInt(at + 8 * i);
					long d = data.getInt(at + 8 * i + 4);
					rationals[i] = type == 5 ? new Rational(n & 0xFFFFFFFFL, d & 0xFFFFFFFFL) : new Rational(n, d);
				}
				RationalArrayTag rationalTag = new RationalArrayTag(id);
				rationalTag.setValues(rationals);
				return rationalTag;
			default:
				int[] ints = new int[count];
				for (int i = 0; i < count; i++)
					ints[i] = type == 3 ? data.getShort(at + 2 * i) & 0xFFFF
						: type == 8 ? data.getShort(at + 2 * i) : type == 6 ? data.get(at + i) : data.get(at + i) & 0xFF;
				IntArrayTag intTag = new IntArrayTag(id);
				intTag.setValues(ints);
				return intTag;
		}
	}

	/**
	 * The expanded bytes of one strip of the directory.
	 */
	public byte[] readStrip(TiffDirectory directory, int strip)
	{
		long[] offsets = directory.getStripOffsets();
		long[] counts = directory.getStripByteCounts();
		if (offsets == null || counts == null || strip < 0 || strip >= offsets.length || strip >= counts.length)
			throw new ImageException("The directory has no strip " + strip + ".");
		return StripCodec.decompress(directory.getCompression(), read(offsets[strip], counts[strip]));
	}

	/**
	 * The page's pixels as ARGB, row by row, once its strip layout is checked. Reads chunky
	 * (PlanarConfiguration 1) WhiteIsZero, BlackIsZero and palette pages of 1, 2, 4 or 8 bits, and
	 * RGB pages of 8 bits a sample with an optional alpha sample; horizontal differencing
	 * (Predictor 2) is undone for 8-bit samples.
	 */
	public int[] readArgb(TiffDirectory directory)
	{
		return readArgb(directory, 0, 0, (int) directory.getImageWidth(), (int) directory.getImageLength());
	}

	/**
	 * The ARGB pixels of the region of the page at left, top, row by row, expanding only the strips
	 * or tiles it crosses. A tiled page (TileWidth 322, TileLength 323) is a grid of tiles, left to
	 * right then top to bottom, whose edge tiles are padded to the full tile size; a strip is a
	 * tile as wide as the page, the last one cut at the page's end.
	 */
	public int[] readArgb(TiffDirectory directory, int left, int top, int regionWidth, int regionHeight)
	{
		// the directory checks a strip layout; tiles are checked as they are read
		boolean tiled = directory.hasTag(322);
		if (!tiled)
			directory.decodeData();
		else if (!directory.hasTag(323))
			throw new ImageException("A tiled page needs TileLength (323).");
		int width = (int) directory.getImageWidth();
		int height = (int) directory.getImageLength();
		int photometric = directory.getPhotometricInterpretation();
		int samples = directory.getSamplesPerPixel() & 65535;
		int bits = directory.getBitsPerSample()[0];
		int[] colorMap = directory.getColorMap();
		boolean rgb = photometric == 2 && bits == 8 && (samples == 3 || samples == 4);
		boolean gray = (photometric == 0 || photometric == 1 || photometric == 3 && colorMap != null) && samples == 1
			&& (bits == 1 || bits == 2 || bits == 4 || bits == 8);
		if (!rgb && !gray || samples > 1 && directory.getPlanarConfig() != 1)
			throw new ImageException("Photometric " + photometric + " with " + samples + " samples of " + bits + " bits is not supported.");
		if (left < 0 || top < 0 || regionWidth < 0 || regionHeight < 0 || left + regionWidth > width || top + regionHeight > height)
			throw new ImageException("The region is outside the page.");
		int tileWidth = tiled ? (int) directory.getCachedLongArray(322)[0] : width;
		int tileHeight = (int) (tiled ? directory.getCachedLongArray(323)[0] : Math.min(directory.getRowsPerStrip(), height));
		if (tileWidth <= 0 || tileHeight <= 0)
			throw new ImageException("The tile size " + tileWidth + " x " + tileHeight + " is not positive.");
		int across = (width + tileWidth - 1) / tileWidth;
		int rowBytes = (tileWidth * samples * bits + 7) / 8;
		int[] argb = new int[regionWidth * regionHeight];
		for (int tileY = top / tileHeight; tileY * tileHeight < top + regionHeight; tileY++)
		{
			for (int tileX = left / tileWidth; tileX * tileWidth < left + regionWidth; tileX++)
			{
				int index = tileY * across + tileX;
				byte[] strip = tiled ? readTile(directory, index) : readStrip(directory, index);
				int fromY = Math.max(top, tileY * tileHeight);
				int toY = Math.min(top + regionHeight, (tileY + 1) * tileHeight);
				for (int y = fromY; y < toY; y++)
				{
					int at = (y - tileY * tileHeight) * rowBytes;
					if (at + rowBytes > strip.length)
						throw new ImageException((tiled ? "Tile " : "Strip ") + index + " is short of row " + y + ".");
					if (directory.getPredictor() == 2 && bits == 8)
						StripCodec.undoPredictor(strip, at, at + rowBytes, samples);
					int fromX = Math.max(left, tileX * tileWidth);
					int toX = Math.min(left + regionWidth, (tileX + 1) * tileWidth);
					for (int x = fromX; x < toX; x++)
						argb[(y - top) * regionWidth + x - left] = pixel(strip, at, x - tileX * tileWidth, rgb, samples, bits, photometric, colorMap);
				}
			}
		}
		return argb;
	}

	private static int pixel(byte[] strip, int at, int x, boolean rgb, int samples, int bits, int photometric, int[] colorMap)
	{
		if (rgb)
		{
			int i = at + x * samples;
			int alpha = samples == 4 ? strip[i + 3] & 0xFF : 0xFF;
			return alpha << 24 | (strip[i] & 0xFF) << 16 | (strip[i + 1] & 0xFF) << 8 | strip[i + 2] & 0xFF;
		}
		int bit = x * bits;
		int value = (strip[at + bit / 8] & 0xFF) >> (8 - bits - bit % 8) & (1 << bits) - 1;
		if (photometric == 3)
		{
			// the map holds all reds, then all greens, then all blues, as 16-bit values
			int n = colorMap.length / 3;
			return 0xFF000000 | (colorMap[value] >> 8 & 0xFF) << 16 | (colorMap[n + value] >> 8 & 0xFF) << 8 | colorMap[2 * n + value] >> 8 & 0xFF;
		}
		int level = value * 255 / ((1 << bits) - 1);
		if (photometric == 0)
			level = 255 - level;
		return 0xFF000000 | level * 0x010101;
	}

	/**
	 * The expanded bytes of one tile of a tiled directory (TileOffsets 324, TileByteCounts 325).
	 */
	private byte[] readTile(TiffDirectory directory, int tile)
	{
		long[] offsets = directory.getCachedLongArray(324);
		long[] counts = directory.getCachedLongArray(325);
		if (offsets == null || counts == null || tile < 0 || tile >= offsets.length || tile >= counts.length)
			throw new ImageException("The directory has no tile " + tile + ".");
		return StripCodec.decompress(directory.getCompression(), read(offsets[tile], counts[tile]));
	}

	/**
	 * count bytes of the file from offset.
	 */
	public byte[] read(long offset, long count)
	{
		if (count < 0 || offset + count > data.limit())
			throw new ImageException("A strip reaches past the end of the file.");
		byte[] bytes = new byte[(int) count];
		data.get(position(offset), bytes);
		return bytes;
	}

	private int position(long offset)
	{
		if (offset < 0 || offset >= data.limit())
			throw new ImageException("Offset " + offset + " is outside the file.");
		return (int) offset;
	}
}
