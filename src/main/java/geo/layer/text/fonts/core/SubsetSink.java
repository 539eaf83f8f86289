/*
 * Subsetting happens in two steps. addTable records the source tables into a shared TableSet.
 * finish then reads head, maxp, hhea, hmtx, loca and glyf, collects the kept glyphs, rewrites
 * those six tables and assembles a new sfnt that getBytes returns. addTable must run before
 * finish, because finish reads the tables field that addTable sets.
 */
package geo.layer.text.fonts.core;

import geo.layer.text.fonts.common.util.ByteOps;
import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Receives the source directory and, when the tables are read, writes the subset font: glyph 0,
 * the glyphs whose GlyphId is in the edge set (other codes there only name glyphs) and the
 * components of kept composite glyphs.
 */
public class SubsetSink
{
	/**
	 * Items that carry a GlyphId annotation name glyphs to keep; keptGlyphs skips every other
	 * item.
	 */
	private final PdfDirectObject glyphs;

	private TableRecord tables;

	/**
	 * Stays null until finish assembles the font.
	 */
	private byte[] bytes;

	public SubsetSink(PdfDirectObject glyphs)
	{
		this.glyphs = glyphs;
	}

	/**
	 * Records one table of the source directory; the checksum is recomputed on output.
	 */
	void addTable(String tag, TableRecord tables, long checksum, long offset, long length)
	{
		// Each call overwrites this field, so the record from the last call is the one used.
		this.tables = tables;
		// The directory must already exist through readDirectory. A repeated tag replaces the
		// earlier record.
		tables.getTableSet().getRecords().add(tag, offset, length);
	}

	/**
	 * Writes the font. With renumber the kept glyphs get new indexes 0, 1, 2... in their old order;
	 * otherwise every index stays and glyphs not kept become empty.
	 */
	void finish(boolean renumber)
	{
		TableSet set = tables.getTableSet();
		byte[] glyf = set.getGlyf().getBytes();
		// Fonts without glyf bytes, such as CFF-outlined fonts, stop here.
		if (glyf == null)
			throw new UnsupportedSubsettingException("Only TrueType outlines can be subset.");
		// The header copies are edited and then stored back; the source arrays are left unchanged.
		byte[] head = set.getHead().getBytes().clone();
		byte[] maxp = set.getMaxp().getBytes().clone();
		byte[] hhea = set.getHhea().getBytes().clone();
		byte[] hmtx = set.getHmtx().getBytes();
		// Head offset 50 is indexToLocFormat and maxp offset 4 is numGlyphs; readLoca returns
		// count + 1 offsets.
		long[] loca = GlyphInterpreterImpl.readLoca(set.getLoca().getBytes(), FontReader.s16(head, 50),
				FontReader.u16(maxp, 4));
		int count = loca.length - 1;
		TreeSet<Integer> kept = keptGlyphs(glyf, loca);
		List<Integer> order = new ArrayList<Integer>();
		// Example: count 6, kept {0, 3, 5}, renumber set gives order [0, 3, 5], so newIndex[5] =
		// 2. Without renumber, order is 0 to 5 and each index maps to itself.
		for (int i = 0; i < count; i++)
			if (!renumber || kept.contains(i))
				order.add(i);
		int[] newIndex = new int[count];
		for (int n = 0; n < order.size(); n++)
			newIndex[order.get(n)] = n;
		// Reads hhea numberOfHMetrics. Glyphs at or beyond this index reuse the last advance and
		// take their side bearing from the short array that follows.
		int metrics = FontReader.u16(hhea, 34);
		ByteArrayOutputStream newGlyf = new ByteArrayOutputStream();
		byte[] newLoca = new byte[4 * (order.size() + 1)];
		byte[] newHmtx = new byte[4 * order.size()];
		for (int n = 0; n < order.size(); n++)
		{
			int old = order.get(n);
			// Example with metrics 3: old 5 reads its advance at byte 8, the last long record.
			put(newHmtx, 4 * n, FontReader.u16(hmtx, 4 * Math.min(old, metrics - 1)), 2);
			// For the same case the side bearing is read at 4 * 3 + 2 * (5 - 3) = 16.
			put(newHmtx, 4 * n + 2, FontReader.u16(hmtx, old < metrics ? 4 * old + 2 : 4 * metrics + 2 * (old - metrics)), 2);
			if (kept.contains(old))
			{
				int start = (int) loca[old];
				FontReader reader = new FontReader(glyf);
				reader.seek(start);
				byte[] data = reader.readBytes(loca[old + 1] - start);
				// Each p is the position of a component's glyph index. That index is rewritten to
				// its new number inside the copied data.
				for (int p : GlyphInterpreterImpl.components(glyf, start, (int) loca[old + 1]))
					put(data, p - start, newIndex[FontReader.u16(glyf, p)], 2);
				newGlyf.write(data, 0, data.length);
				// Pads each glyph to 4 bytes; a 13-byte glyph gets -13 & 3 = 3 zero bytes.
				newGlyf.write(new byte[-data.length & 3], 0, -data.length & 3);
			}
			// Loca entry n + 1 is the end of glyph n. A glyph that is not kept adds no bytes, so
			// it comes out empty.
			put(newLoca, 4 * n + 4, newGlyf.size(), 4);
		}
		// Long offsets in loca, every advance listed in hmtx.
		put(head, 8, 0, 4);
		put(head, 50, 1, 2);
		// numGlyphs becomes the number of glyphs written.
		put(maxp, 4, order.size(), 2);
		put(hhea, 34, order.size(), 2);
		set.getHead().setBytes(set.getHead().getTag(), head);
		set.getMaxp().setBytes(set.getMaxp().getTag(), maxp);
		set.getHhea().setBytes(set.getHhea().getTag(), hhea);
		set.getHmtx().setBytes(set.getHmtx().getTag(), newHmtx);
		set.getLoca().setBytes(set.getLoca().getTag(), newLoca);
		set.getGlyf().setBytes(set.getGlyf().getTag(), newGlyf.toByteArray());
		// Assembles every table in the set that has bytes, including the ones left untouched here.
		bytes = assemble(set);
	}

	public byte[] getBytes()
	{
		return bytes;
	}

	private TreeSet<Integer> keptGlyphs(byte[] glyf, long[] loca)
	{
		Deque<Integer> todo = new ArrayDeque<Integer>();
		// Glyph 0 is always kept.
		todo.add(0);
		Iterator iterator = glyphs.iterate();
		while (iterator.hasNext())
		{
			GlyphId id = ByteOps.findAnnotation(iterator.next(), GlyphId.class);
			if (id != null)
			{
				// Indexes must lie in 0 to count - 1.
				if (id.getValue() < 0 || id.getValue() >= loca.length - 1)
					throw new UnsupportedGlyphException("glyph " + id.getValue() + " is not in the font");
				todo.add(id.getValue());
			}
		}
		TreeSet<Integer> kept = new TreeSet<Integer>();
		while (!todo.isEmpty())
		{
			int g = todo.pop();
			// add returns false for a glyph already seen, so shared or cyclic components are
			// expanded only once.
			if (kept.add(g))
				for (int p : GlyphInterpreterImpl.components(glyf, (int) loca[g], (int) loca[g + 1]))
					todo.add(FontReader.u16(glyf, p));
		}
		return kept;
	}

	/**
	 * The sfnt file: header, records sorted by tag, then each table padded to 4 bytes.
	 */
	private static byte[] assemble(TableSet set)
	{
		TreeMap<String, byte[]> sorted = new TreeMap<String, byte[]>();
		for (TableData table : set.tables())
			if (table.getBytes() != null)
				sorted.put(table.getTag(), table.getBytes());
		int n = sorted.size();
		// Example: n = 11 gives log 3, searchRange 128, rangeShift 176 - 128 = 48.
		int log = 31 - Integer.numberOfLeadingZeros(n);
		int size = 12 + 16 * n;
		for (byte[] b : sorted.values())
			size += b.length + 3 & ~3;
		byte[] out = new byte[size];
		put(out, 0, 0x00010000, 4);
		put(out, 4, n, 2);
		put(out, 6, 16 << log, 2);
		put(out, 8, log, 2);
		put(out, 10, 16 * n - (16 << log), 2);
		int record = 12;
		int offset = 12 + 16 * n;
		int headAt = -1;
		for (String tag : sorted.keySet())
		{
			byte[] b = sorted.get(tag);
			// The data is copied before the checksum is taken, so the checksum covers the zero
			// padding.
			System.arraycopy(b, 0, out, offset, b.length);
			out[record] = (byte) tag.charAt(0);
			out[record + 1] = (byte) tag.charAt(1);
			out[record + 2] = (byte) tag.charAt(2);
			out[record + 3] = (byte) tag.charAt(3);
			// The head checksum is taken while checkSumAdjustment still holds the 0 that finish
			// wrote.
			put(out, record + 4, checksum(out, offset, b.length), 4);
			put(out, record + 8, offset, 4);
			put(out, record + 12, b.length, 4);
			if (tag.equals("head"))
				headAt = offset;
			record += 16;
			offset += b.length + 3 & ~3;
		}
		// checkSumAdjustment is 0xB1B0AFBA minus the whole-file sum; put keeps only the low 32
		// bits.
		put(out, headAt + 8, 0xB1B0AFBAL - checksum(out, 0, out.length), 4);
		return out;
	}

	private static long checksum(byte[] b, int offset, int length)
	{
		long sum = 0;
		for (int i = 0; i < length; i += 4)
			sum += FontReader.u32(b, offset + i);
		return sum & 0xFFFFFFFFL;
	}

	private static void put(byte[] b, int at, long value, int size)
	{
		for (int i = 0; i < size; i++)
			b[at + i] = (byte) (value >> 8 * (size - 1 - i));
	}
}
