package geo.layer.text.fonts.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads TrueType glyph records: a simple glyph gives its box corners, a composite glyph its
 * components and their offsets.
 */
final class GlyphInterpreterImpl extends GlyphInterpreter
{
	private final byte[] bytes;

	GlyphInterpreterImpl(byte[] bytes)
	{
		this.bytes = bytes;
	}

	@Override
	void run(GlyphBuffer buffer)
	{
		FontReader reader = new FontReader(bytes);
		reader.seek(buffer.getPosition());
		int index = reader.readU16();
		long length = reader.readU32();
		handler.begin(index);
		if (length == 0)
			return;
		int start = reader.getPosition();
		int contours = reader.readS16();
		int xMin = reader.readS16();
		int yMin = reader.readS16();
		int xMax = reader.readS16();
		int yMax = reader.readS16();
		if (contours >= 0)
		{
			handler.corner(xMin, yMin);
			handler.corner(xMax, yMax);
			return;
		}
		for (int p : components(bytes, start, start + (int) length))
		{
			int flags = FontReader.u16(bytes, p - 2);
			reader.seek(p + 2);
			boolean words = (flags & 1) != 0;
			int dx = words ? reader.readS16() : reader.readBytes(1)[0];
			int dy = words ? reader.readS16() : reader.readBytes(1)[0];
			// Components placed by matching points (bit 1 clear) are taken at offset 0, 0.
			if ((flags & 2) == 0)
				dx = dy = 0;
			handler.component(FontReader.u16(bytes, p), dx, dy);
		}
	}

	/**
	 * Positions of the glyph index fields of the component records, when glyf[start, end) is a
	 * composite glyph (negative contour count); otherwise none.
	 */
	static List<Integer> components(byte[] glyf, int start, int end)
	{
		List<Integer> positions = new ArrayList<Integer>();
		if (end - start < 10 || FontReader.s16(glyf, start) >= 0)
			return positions;
		int flags;
		int p = start + 10;
		do
		{
			if (p + 4 > end)
				throw new MalformedTableException("composite glyph runs past its end");
			flags = FontReader.u16(glyf, p);
			positions.add(p + 2);
			// Arguments are words (bit 0) or bytes, then a scale (bit 3), x/y scales (bit 6) or a 2x2 matrix (bit 7).
			p += 4 + ((flags & 1) != 0 ? 4 : 2) + ((flags & 8) != 0 ? 2 : (flags & 0x40) != 0 ? 4 : (flags & 0x80) != 0 ? 8 : 0);
		}
		while ((flags & 0x20) != 0);
		return positions;
	}

	/**
	 * The count + 1 glyph offsets of a loca table: halved words (format 0) or 32-bit offsets.
	 */
	static long[] readLoca(byte[] loca, int format, int count)
	{
		long[] offsets = new long[count + 1];
		for (int i = 0; i <= count; i++)
		{
			offsets[i] = format == 0 ? 2L * FontReader.u16(loca, 2 * i) : FontReader.u32(loca, 4 * i);
			if (i > 0 && offsets[i] < offsets[i - 1])
				throw new MalformedTableException("loca offsets decrease at glyph " + i);
		}
		return offsets;
	}
}
