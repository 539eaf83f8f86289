package geo.layer.core.imaging.loading;

import geo.layer.core.imaging.errors.ImageOperationException;
import geo.layer.core.imaging.internal.shared.gifio.ScreenDescriptor;
import geo.layer.core.imaging.model.PixelDataFormat;
import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.core.runtime.drawing.IntPoint;
import geo.layer.core.runtime.drawing.ObjectUtil;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.runtime.drawing.Palette;
import geo.layer.core.runtime.drawing.ProgressiveFrameCodec;
import geo.layer.core.runtime.drawing.RasterListener;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.core.runtime.drawing.ResourceHandle;
import geo.layer.imaging.gif.ApplicationExtension;
import geo.layer.imaging.gif.GraphicControlBlock;
import geo.layer.imaging.internal.core.lzw.LzwDecoder;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses a GIF87a/GIF89a stream into the parts a GifImage is built from: the screen descriptor,
 * the global palette, and the blocks in file order (graphic control and application extensions,
 * and a {@link FrameRecord} for each image). Comment and plain text extensions are skipped.
 */
public final class GifBlockReader
{
	private final OffsetStream stream;
	private ScreenDescriptor screen;
	private ColorTable palette;
	private final List<Object> blocks = new ArrayList<>();
	private boolean trailer;
	/** Transparent index of the graphic control block waiting for its image, or -1. */
	private int transparentIndex = -1;

	private GifBlockReader(OffsetStream stream)
	{
		this.stream = stream;
	}

	/**
	 * Reads from the current position of the stream, which must be at the "GIF" signature.
	 */
	public static GifBlockReader read(OffsetStream stream)
	{
		GifBlockReader reader = new GifBlockReader(stream);
		reader.readAll();
		return reader;
	}

	public ScreenDescriptor getScreen()
	{
		return screen;
	}

	/**
	 * The global color table, or null if the file has none.
	 */
	public ColorTable getPalette()
	{
		return palette;
	}

	/**
	 * The blocks in file order, each a graphic control block, an application extension or a
	 * frame record; a graphic control block stands directly before the frame it belongs to.
	 */
	public List<Object> getBlocks()
	{
		return blocks;
	}

	/**
	 * Whether the stream ended with the 0x3B trailer rather than running out.
	 */
	public boolean hasTrailer()
	{
		return trailer;
	}

	private void readAll()
	{
		byte[] header = bytes(13);
		String signature = new String(header, 0, 6, StandardCharsets.US_ASCII);
		if (!signature.equals("GIF87a") && !signature.equals("GIF89a"))
			throw new ImageOperationException("The stream is no GIF image: it starts with \"" + signature + "\".");
		screen = new ScreenDescriptor(u16(header, 6), u16(header, 8), header[10], header[11], header[12]);
		if ((header[10] & 0x80) != 0)
			palette = colorTable(header[10]);
		while (true)
		{
			int introducer = stream.readByte();
			if (introducer == 0x3B)
			{
				trailer = true;
				return;
			}
			if (introducer < 0)
				return;
			if (introducer == 0x2C)
				blocks.add(frame());
			else if (introducer == 0x21)
				extension();
			else if (introducer != 0)
				throw new ImageOperationException("Unknown GIF block introducer 0x" + Integer.toHexString(introducer) + " at " + (stream.getPosition() - 1) + ".");
			// A stray 0 is a block terminator left after an XMP packet; it is passed over.
		}
	}

	private void extension()
	{
		int label = byteValue();
		if (label == 0xF9)
		{
			byte[] data = subBlocks(false);
			if (data.length < 4)
				throw new ImageOperationException("The GIF graphic control extension holds " + data.length + " bytes instead of 4.");
			GraphicControlBlock control = new GraphicControlBlock(data[0], u16(data, 1), data[3]);
			transparentIndex = control.hasTransparentColor() ? control.getTransparentColorIndex() & 0xFF : -1;
			blocks.add(control);
		}
		else if (label == 0xFF)
		{
			int size = byteValue();
			byte[] head = bytes(size);
			ApplicationExtension extension = new ApplicationExtension();
			extension.setApplicationIdentifier(new String(head, 0, Math.min(8, size), StandardCharsets.US_ASCII));
			extension.setAuthenticationCode(java.util.Arrays.copyOfRange(head, Math.min(8, size), size));
			// XMP is kept as stored, length bytes and magic trailer included, as GifImage reads it.
			extension.setApplicationData(subBlocks(extension.isXmp()));
			int last = blocks.size() - 1;
			blocks.add(last >= 0 && blocks.get(last) instanceof GraphicControlBlock ? last : last + 1, extension);
		}
		else
		{
			subBlocks(false);
		}
	}

	private FrameRecord frame()
	{
		byte[] descriptor = bytes(9);
		FrameRecord frame = new FrameRecord(u16(descriptor, 0), u16(descriptor, 2), u16(descriptor, 4), u16(descriptor, 6), descriptor[8]);
		if ((descriptor[8] & 0x80) != 0)
			frame.palette = colorTable(descriptor[8]);
		frame.minCodeSize = byteValue();
		frame.data = subBlocks(false);
		// A graphic control block applies to the one image that follows it.
		ColorTable colors = frame.palette != null ? frame.palette : palette;
		frame.colors = colors != null ? colors.getEntries() : null;
		frame.transparentIndex = transparentIndex;
		transparentIndex = -1;
		return frame;
	}

	/**
	 * Reads the table whose size field is the low 3 bits of packed: 2^(n+1) RGB entries.
	 */
	private ColorTable colorTable(byte packed)
	{
		int count = 2 << (packed & 7);
		byte[] rgb = bytes(3 * count);
		int[] entries = new int[count];
		for (int i = 0; i < count; i++)
			entries[i] = 0xFF000000 | (rgb[3 * i] & 0xFF) << 16 | (rgb[3 * i + 1] & 0xFF) << 8 | rgb[3 * i + 2] & 0xFF;
		return new Palette(entries);
	}

	/**
	 * Joins data sub-blocks up to the zero terminator; withLengths keeps the length bytes too.
	 */
	private byte[] subBlocks(boolean withLengths)
	{
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		for (int size = byteValue(); size > 0; size = byteValue())
		{
			if (withLengths)
				data.write(size);
			byte[] chunk = bytes(size);
			data.write(chunk, 0, size);
		}
		return data.toByteArray();
	}

	private int byteValue()
	{
		int value = stream.readByte();
		if (value < 0)
			throw new ImageOperationException("The GIF stream ends inside a block.");
		return value;
	}

	private byte[] bytes(int count)
	{
		byte[] result = new byte[count];
		int done = 0;
		while (done < count)
		{
			int read = stream.read(result, done, count - done);
			if (read <= 0)
				throw new ImageOperationException("The GIF stream ends inside a block.");
			done += read;
		}
		return result;
	}

	private static int u16(byte[] data, int offset)
	{
		return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8;
	}

	/**
	 * One image of the stream: its descriptor, local palette and LZW data.
	 */
	public static final class FrameRecord implements ProgressiveFrameCodec
	{
		private final int left;
		private final int top;
		private final int width;
		private final int height;
		/** Bit 7 local table present, bit 6 interlaced, bit 5 sorted, bits 0-2 table size. */
		private final byte packed;
		private ColorTable palette;
		private int minCodeSize;
		private byte[] data;
		/** Entries of the palette in force (local, else global), or null if there is none. */
		private int[] colors;
		private int transparentIndex;
		private byte[] indices;

		FrameRecord(int left, int top, int width, int height, byte packed)
		{
			this.left = left;
			this.top = top;
			this.width = width;
			this.height = height;
			this.packed = packed;
		}

		public int getLeft()
		{
			return left;
		}

		public int getTop()
		{
			return top;
		}

		public int getWidth()
		{
			return width;
		}

		public int getHeight()
		{
			return height;
		}

		public boolean isInterlaced()
		{
			return (packed & 0x40) != 0;
		}

		public boolean isPaletteSorted()
		{
			return (packed & 0x20) != 0;
		}

		/**
		 * The local color table, or null when the frame uses the global one.
		 */
		public ColorTable getPalette()
		{
			return palette;
		}

		/**
		 * The LZW minimum code size, which is also the frame's bits per pixel.
		 */
		public int getMinCodeSize()
		{
			return minCodeSize;
		}

		/**
		 * Decodes the palette indices, one byte per pixel, rows top to bottom; interlaced rows
		 * (passes every 8th from 0, every 8th from 4, every 4th from 2, every 2nd from 1) are put
		 * back in order.
		 */
		public byte[] decodeIndices()
		{
			byte[] decoded = LzwDecoder.decode(data, minCodeSize, width * height);
			if (!isInterlaced())
				return decoded;
			byte[] rows = new byte[decoded.length];
			int source = 0;
			int[] starts = { 0, 4, 2, 1 };
			int[] steps = { 8, 8, 4, 2 };
			for (int pass = 0; pass < 4; pass++)
			{
				for (int y = starts[pass]; y < height; y += steps[pass])
				{
					System.arraycopy(decoded, source, rows, y * width, width);
					source += width;
				}
			}
			return rows;
		}

		/**
		 * The raw data are the palette indices, one byte per pixel.
		 */
		@Override
		public PixelDataFormat getInfo()
		{
			PixelDataFormat format = new PixelDataFormat();
			format.setBitDepth(8);
			format.setStride(width);
			return format;
		}

		/**
		 * Hands the palette indices of area (in frame coordinates) to the listener, row by row.
		 */
		@Override
		public void decode(Rect2 area, ResourceHandle handle, RasterListener listener)
		{
			if (indices == null)
				indices = decodeIndices();
			byte[] raw = new byte[area.getWidth() * area.getHeight()];
			for (int y = area.getY(), k = 0; y < area.getBottom(); y++, k += area.getWidth())
				System.arraycopy(indices, y * width + area.getX(), raw, k, area.getWidth());
			listener.onRasterStart(area, raw, area.getLocation(), new IntPoint(area.getRight(), area.getBottom()));
		}

		/**
		 * The whole frame is in memory, so any region can be read at once.
		 */
		@Override
		public boolean isProgressive()
		{
			return true;
		}

		/**
		 * Hands the ARGB pixels of area (in frame coordinates) to pixels: the palette color of
		 * each index, 0 (transparent black) for the transparent index and for indices the palette
		 * lacks. The indices are decoded once and kept.
		 */
		@Override
		public void decodeInto(Rect2 area, ObjectUtil pixels)
		{
			if (colors == null)
				throw new ImageOperationException("The GIF frame has neither a local nor a global color table.");
			if (indices == null)
				indices = decodeIndices();
			int[] argb = new int[area.getWidth() * area.getHeight()];
			int k = 0;
			for (int y = area.getY(); y < area.getBottom(); y++)
			{
				for (int x = area.getX(); x < area.getRight(); x++)
				{
					int index = indices[y * width + x] & 0xFF;
					argb[k++] = index == transparentIndex || index >= colors.length ? 0 : colors[index];
				}
			}
			pixels.putInts(area, argb, area.getLocation(), new IntPoint(area.getRight(), area.getBottom()));
		}
	}
}
