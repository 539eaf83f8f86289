/*
 * Builds a small TrueType font in memory, table by table, and opens it through FontFile to check
 * metrics, character mapping, composite glyph bounds and subsetting. A second test removes or
 * damages tables to check the errors raised, and a third feeds raw script-list bytes to
 * RecordReader. Tables are assembled with s and cat, then sfnt wraps them into a file with a table
 * directory, so a test can change one table in a fresh map before building.
 */
package geo.layer.text.fonts.core;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * A synthetic font of 2000 units per em: .notdef, space (empty), A (simple), B (A moved by 100, 50).
 */
public class TrueTypeFontTest
{
	/**
	 * Packs each int as a big-endian 16-bit value, keeping only its low 16 bits: 0x5F0F gives 5F
	 * 0F and -1 gives FF FF.
	 */
	private static byte[] s(int... shorts)
	{
		byte[] b = new byte[2 * shorts.length];
		for (int i = 0; i < shorts.length; i++)
		{
			b[2 * i] = (byte) (shorts[i] >> 8);
			b[2 * i + 1] = (byte) shorts[i];
		}
		return b;
	}

	private static byte[] cat(byte[]... parts)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] p : parts)
			out.write(p, 0, p.length);
		return out.toByteArray();
	}

	/**
	 * Returns a new mutable map on each call so a test can remove or replace tables without
	 * affecting others; the TreeMap keeps the tags sorted, which fixes the order in which sfnt
	 * writes records and data.
	 */
	private static Map<String, byte[]> tables()
	{
		Map<String, byte[]> t = new TreeMap<String, byte[]>();
		t.put("head", s(1, 0, 1, 0, 0, 0, 0x5F0F, 0x3CF5, 0, 2000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
		t.put("hhea", s(1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 3));
		t.put("maxp", s(0, 0x5000, 4));
		// Three full metrics; B takes the last advance and its own side bearing.
		t.put("hmtx", s(1000, 0, 500, 0, 1200, 10, 60));
		byte[] point = { 1, 0, 0, 0, 0, 0 };
		t.put("glyf", cat(s(1, 0, 0, 500, 700, 0, 0), point, s(1, 10, 0, 600, 700, 0, 0), point,
				s(-1, 110, 50, 700, 750, 3, 2, 100, 50)));
		t.put("loca", s(0, 10, 10, 20, 29));
		// Format 4: space -> 1, A-B -> 2-3.
		t.put("cmap", s(0, 1, 3, 1, 0, 12, 4, 40, 0, 6, 4, 1, 2, 0x20, 0x42, 0xFFFF, 0, 0x20, 0x41, 0xFFFF, 0xFFE1, 0xFFC1, 1, 0, 0, 0));
		byte[] style = "Bold Italic".getBytes(StandardCharsets.UTF_16BE);
		t.put("name", cat(s(0, 1, 18, 3, 1, 0x409, 2, style.length, 0), style));
		return t;
	}

	private static byte[] sfnt(Map<String, byte[]> tables)
	{
		ByteArrayOutputStream dir = new ByteArrayOutputStream();
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		// Table data begins after the 12-byte header and one 16-byte record per table, so for the
		// eight tables here it starts at byte 140.
		int start = 12 + 16 * tables.size();
		for (Map.Entry<String, byte[]> e : tables.entrySet())
		{
			int at = start + data.size();
			byte[] b = e.getValue();
			// A record is the tag, a zero checksum, the offset as high and low shorts, and the
			// length in a low short only, so each table must stay under 65536 bytes; exactly 16
			// bytes are written.
			dir.write(cat(e.getKey().getBytes(StandardCharsets.ISO_8859_1), s(0, 0, at >> 16, at, 0, b.length)), 0, 16);
			data.write(b, 0, b.length);
			// Zero bytes up to the next multiple of 4 keep every table aligned: maxp's 6 bytes get
			// 2 pad bytes.
			data.write(new byte[-b.length & 3], 0, -b.length & 3);
		}
		// The first two shorts form the version word that the OTTO case overwrites; the table
		// count follows and the remaining header fields stay zero.
		return cat(s(1, 0, tables.size(), 0, 0, 0), dir.toByteArray(), data.toByteArray());
	}

	@Test
	public void readsMetricsAndWritesSubset()
	{
		TrueTypeFont font = FontFile.open(sfnt(tables()));
		assertEquals(2000, font.getFontFile().getUnitsPerEm());
		assertEquals(4, font.getGlyphCount());
		assertEquals(6, font.getStyleFlags());
		// 600 + 600 + 250 per 1000 at size 10; no-break space falls back to space.
		assertEquals(14.5, font.getStringWidth("AB ", 10), 1e-9);
		// Space's 500 units over 2000 per em at size 10 give 2.5.
		assertEquals(2.5, font.getStringWidth("\u00A0", 10), 1e-9);
		Glyph b = font.getGlyphByCode(new EdgeName("uni0042"));
		assertEquals(3, b.getGlyphIndex());
		// The component's box (5, 0)-(300, 350) moved by (50, 25).
		assertEquals("55.0 25.0 350.0 375.0", b.getMinX() + " " + b.getBounds().minY + " " + b.getBounds().maxX + " " + b.getMaxY());

		SynchronizedWeightedGraph subsetter = FontFile.subsetter(font);
		// A fresh subsetter holds no glyphs, so lookups return null until glyphs are added to its
		// edge set.
		assertNull(subsetter.getGlyphByCode(new GlyphId(3)));
		subsetter.getEdgeSet().add(new GlyphId(3));
		subsetter.getEdgeSet().add(new EdgeAnnotation('A'));
		// 600 matches B's width per 1000 units, the scale getStringWidth uses above.
		assertEquals(600, subsetter.getGlyphByCode(new GlyphId(3)).getAdvanceWidth(), 1e-9);
		// Only .notdef and the glyph added by character are named; glyph 3, added by id, gets no
		// name.
		assertEquals("[.notdef, uni0041]", subsetter.getLock().getNames().toString());

		// Kept: 0, B and its component A, renumbered 0, 2, 1.
		TrueTypeFont subset = FontFile.open(FontFile.subset(font, subsetter));
		assertEquals(3, subset.getGlyphCount());
		Glyph sb = subset.getGlyphByIndex(2);
		assertEquals("600.0 55.0 375.0", sb.getAdvanceWidth() + " " + sb.getMinX() + " " + sb.getMaxY());
		// Clearing the edge set empties the name list, yet a subset built from nothing still holds
		// one glyph.
		subsetter.getEdgeSet().clear();
		assertTrue(subsetter.getLock().getNames().isEmpty());
		assertEquals(1, FontFile.open(FontFile.subset(font, subsetter)).getGlyphCount());
	}

	@Test
	public void rejectsBadTablesAndGlyphs()
	{
		Map<String, byte[]> noHead = tables();
		noHead.remove("head");
		assertThrows(MalformedTableException.class, () -> FontFile.open(sfnt(noHead)));
		Map<String, byte[]> badLoca = tables();
		badLoca.put("loca", s(0, 10, 5, 20, 29));
		assertThrows(MalformedTableException.class, () -> FontFile.open(sfnt(badLoca)));
		byte[] whole = sfnt(tables());
		// The name table sorts last among the tags and is 18 + 22 = 40 bytes, so this cut removes
		// its data while its record still points there.
		assertThrows(MalformedTableException.class, () -> FontFile.open(java.util.Arrays.copyOf(whole, whole.length - 40)));

		TrueTypeFont font = FontFile.open(whole);
		// An unmapped character adds nothing to the width instead of failing.
		assertEquals(0, font.getStringWidth("Z", 10), 0);
		assertNull(((CmapTable) font.getCmap()).lookup('Z'));
		// The font's own lookup refuses a character key, while it accepts the name key used
		// earlier.
		assertThrows(UnsupportedGlyphException.class, () -> font.getGlyphByCode(new EdgeAnnotation('A')));
		SynchronizedWeightedGraph subsetter = FontFile.subsetter(font);
		subsetter.getEdgeSet().add(new GlyphId(9));
		// Glyph 9 is past the font's four glyphs, and the error appears only when the subset is
		// written.
		assertThrows(UnsupportedGlyphException.class, () -> FontFile.subset(font, subsetter));
		// CFF outlines: the CFF table set is read, but only TrueType outlines are subset.
		Map<String, byte[]> cff = tables();
		cff.put("CFF ", s(1));
		byte[] otto = sfnt(cff);
		// Only the first 4 bytes change; the directory and the tables stay as built.
		System.arraycopy("OTTO".getBytes(StandardCharsets.ISO_8859_1), 0, otto, 0, 4);
		FontFile file = new FontFile(otto);
		assertThrows(UnsupportedSubsettingException.class,
				() -> new FontSubsetWriter(file, new SubsetSink(new PdfDirectObject()), new TableRecord(file)).run());
	}

	@Test
	public void checksScriptTables()
	{
		// DFLT with a default language system (at 10) and one record.
		byte[] dflt = cat(s(10, 1), "latn".getBytes(StandardCharsets.ISO_8859_1), s(10, 0, 0xFFFF, 0));
		assertThrows(MalformedScriptListException.class, () -> RecordReader.readRecord(new ScriptListTable(0, "DFLT"),
				new FontReader(dflt), ScriptListTable.class));
		// Two records with one tag make one language system, not two.
		byte[] twice = cat(s(0, 2), "TRK ".getBytes(StandardCharsets.ISO_8859_1), s(16), "TRK ".getBytes(StandardCharsets.ISO_8859_1),
				s(16, 0, 0xFFFF, 0));
		assertThrows(MalformedTableException.class, () -> RecordReader.readRecord(new ScriptListTable(0, "latn"),
				new FontReader(twice), ScriptListTable.class));
		// A well-formed DFLT table passes as long as nothing is thrown.
		RecordReader.readRecord(new ScriptListTable(0, "DFLT"), new FontReader(cat(s(4, 0), s(0, 0xFFFF, 0))),
				ScriptListTable.class);
	}
}
