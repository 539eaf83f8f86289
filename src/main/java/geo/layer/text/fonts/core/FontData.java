/*
 * Parses a TrueType font's tables in load and keeps the state the font reads later. That state is
 * per-glyph advances in 1000ths of an em, a TableIndex of record offsets, a map from glyph names
 * to indexes, a rebuilt glyf block in source, the naming strings and the italic angle. readCmap
 * and map fill the name map, and readNames fills names. load must run before scale, getAdvance or
 * the getters, because until then unitsPerEm is 0 and tableIndex is null.
 */
package geo.layer.text.fonts.core;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The tables of a TrueType font as the font reads them: metrics in 1000ths of an em, the glyph
 * records, glyph names and the naming strings.
 */
final class FontData
{
	private int unitsPerEm;

	private double[] advances;

	private TableIndex tableIndex;

	private final TableData source = new TableData(null);

	private final Map<Integer, String> names = new HashMap<Integer, String>();

	private double italicAngle;

	/**
	 * Reads head, maxp, hhea, hmtx, loca and glyf (required), cmap, name and post (optional).
	 */
	void load(FontFile file)
	{
		byte[] head = file.table("head", true);
		byte[] hhea = file.table("hhea", true);
		byte[] hmtx = file.table("hmtx", true);
		byte[] glyf = file.table("glyf", true);
		// head offset 18 is unitsPerEm, a divisor in scale; hhea offset 34 is the number of full
		// hmtx entries, which bounds the advance index below; either being 0 is rejected.
		unitsPerEm = FontReader.u16(head, 18);
		int metrics = FontReader.u16(hhea, 34);
		if (unitsPerEm == 0 || metrics == 0)
			throw new MalformedTableException("units per em and metrics count must not be 0");
		// loca gives maxp's glyph count plus one offsets, in the short or long form chosen by head
		// offset 50, so count is the glyph count.
		long[] loca = GlyphInterpreterImpl.readLoca(file.table("loca", true), FontReader.s16(head, 50),
				FontReader.u16(file.table("maxp", true), 4));
		int count = loca.length - 1;
		advances = new double[count];
		tableIndex = new TableIndex(count);
		// One record per glyph: its index (2 bytes), the outline's length (4 bytes), the outline.
		ByteArrayOutputStream records = new ByteArrayOutputStream();
		FontReader reader = new FontReader(glyf);
		for (int i = 0; i < count; i++)
		{
			// Glyphs past the last full hmtx entry reuse its advance: with metrics 3, glyph 5
			// reads offset 4 * 2 = 8.
			advances[i] = scale(FontReader.u16(hmtx, 4 * Math.min(i, metrics - 1)));
			// The offset is taken before this glyph's bytes are written, so it points at the
			// record's 6-byte header.
			tableIndex.records[i] = new CharStringEntry(records.size());
			reader.seek(loca[i]);
			byte[] outline = reader.readBytes(loca[i + 1] - loca[i]);
			int n = outline.length;
			// The header is the index in 2 big-endian bytes and then n in 4;
			// GlyphInterpreterImpl.run reads it back with readU16 and readU32.
			records.write(new byte[] { (byte) (i >> 8), (byte) i, (byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8),
					(byte) n }, 0, 6);
			records.write(outline, 0, n);
		}
		source.setBytes("glyf", records.toByteArray());
		// The missing-glyph name maps to glyph 0, which map never gives to a character.
		tableIndex.nameIndex.put(EdgeName.DEFAULT.getValue(), 0);
		byte[] cmap = file.table("cmap", false);
		if (cmap != null)
			readCmap(cmap, count);
		byte[] name = file.table("name", false);
		if (name != null)
			readNames(name);
		byte[] post = file.table("post", false);
		if (post != null)
			italicAngle = FontReader.s16(post, 4) + FontReader.u16(post, 6) / 65536.0;
	}

	/**
	 * Maps the "uniXXXX" name of each character of the Unicode subtables (formats 4 and 12) to its
	 * glyph.
	 */
	private void readCmap(byte[] t, int count)
	{
		// Each 8-byte encoding record holds platform, encoding and subtable offset; only platform
		// 0, and platform 3 with encoding 1 or 10, are read.
		for (int k = 0; k < FontReader.u16(t, 2); k++)
		{
			int platform = FontReader.u16(t, 4 + 8 * k);
			int encoding = FontReader.u16(t, 6 + 8 * k);
			int at = (int) FontReader.u32(t, 8 + 8 * k);
			if (platform != 0 && !(platform == 3 && (encoding == 1 || encoding == 10)))
				continue;
			int format = FontReader.u16(t, at);
			if (format == 4)
			{
				// segX2 is twice the segment count, so s steps 2 bytes through the parallel
				// endCode, startCode, idDelta and idRangeOffset arrays; startCode starts 2 bytes
				// after endCode ends.
				int segX2 = FontReader.u16(t, at + 6);
				for (int s = 0; s < segX2; s += 2)
				{
					int end = FontReader.u16(t, at + 14 + s);
					int start = FontReader.u16(t, at + 16 + segX2 + s);
					int delta = FontReader.u16(t, at + 16 + 2 * segX2 + s);
					int rangeAt = at + 16 + 3 * segX2 + s;
					int range = FontReader.u16(t, rangeAt);
					// Code 0xFFFF is the end marker and is never mapped.
					for (int c = start; c <= end && c != 0xFFFF; c++)
					{
						// A nonzero idRangeOffset counts from its own position; there, a glyph of
						// 0 means no glyph. delta is added mod 65536: code 0x41 with delta 0xFFE3
						// gives glyph 0x24.
						int g = range == 0 ? c : FontReader.u16(t, rangeAt + range + 2 * (c - start));
						if (range == 0 || g != 0)
							map(c, g + delta & 0xFFFF, count);
					}
				}
			}
			else if (format == 12)
			{
				for (int g = 0; g < FontReader.u32(t, at + 12); g++)
				{
					long start = FontReader.u32(t, at + 16 + 12 * g);
					long end = FontReader.u32(t, at + 20 + 12 * g);
					long glyph = FontReader.u32(t, at + 24 + 12 * g);
					// Codes above 0x10FFFF or a group with start past end throw; otherwise each
					// code maps to the group's start glyph plus its distance from start.
					if (end > 0x10FFFF || start > end)
						throw new MalformedTableException("cmap: bad character range " + start + "-" + end);
					for (long c = start; c <= end; c++)
						map((int) c, glyph + c - start, count);
				}
			}
		}
	}

	private void map(int code, long glyph, int count)
	{
		// Glyph 0 and indexes at or past count are dropped; a later mapping of the same code
		// replaces an earlier one.
		if (glyph > 0 && glyph < count)
			tableIndex.nameIndex.put(GlyphVariants.nameOf(code), (int) glyph);
	}

	/**
	 * Keeps the style (2), full (4) and PostScript (6) names, Windows/Unicode strings first.
	 */
	private void readNames(byte[] t)
	{
		int strings = FontReader.u16(t, 4);
		for (int k = 0; k < FontReader.u16(t, 2); k++)
		{
			int at = 6 + 12 * k;
			int platform = FontReader.u16(t, at);
			int id = FontReader.u16(t, at + 6);
			// Platform 1 strings are decoded as ISO-8859-1 and only fill gaps, while platforms 0
			// and 3 are UTF-16BE and overwrite, whatever the record order.
			if (id != 2 && id != 4 && id != 6 || platform == 2 || platform > 3)
				continue;
			FontReader reader = new FontReader(t);
			// The string sits at the storage offset from header offset 4 plus the record's offset
			// at +10, with its length at +8.
			reader.seek(strings + FontReader.u16(t, at + 10));
			byte[] text = reader.readBytes(FontReader.u16(t, at + 8));
			if (platform == 1)
				names.putIfAbsent(id, new String(text, StandardCharsets.ISO_8859_1));
			else
				names.put(id, new String(text, StandardCharsets.UTF_16BE));
		}
	}

	double scale(double units)
	{
		// Example: 1024 units with unitsPerEm 2048 gives 500.
		return units * 1000 / unitsPerEm;
	}

	double getAdvance(int index)
	{
		return advances[index];
	}

	TableIndex getTableIndex()
	{
		return tableIndex;
	}

	TableData getSource()
	{
		return source;
	}

	FontMetadata getMetadata()
	{
		// Builds a new object on each call; a missing name ID 2 or 4 leaves that field null.
		return new FontMetadata(names.get(2), names.get(4), italicAngle);
	}

	String getPostScriptName()
	{
		return names.get(6);
	}
}
