/*
 * Serialises a ScriptLayer's entries as a little-endian placeable WMF. visit first buffers every
 * entry, so the total size and the largest record are known. It then writes the placeable header
 * with its XOR checksum and the 9-word standard header built from those counts. The buffered
 * records follow, and everything goes to the output in a single write.
 */
package geo.layer.core.internal.common.codec;

import geo.layer.core.entries.Entry;
import geo.layer.core.internal.common.header.ImageHeader;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.script.ScriptLayer;

import java.io.ByteArrayOutputStream;

/**
 * Writes a ScriptLayer as a placeable WMF: the 22-byte placeable header with the layer's size as
 * bounds (96 units per inch), the standard header, the entries and META_EOF.
 */
public class ScriptWriter
{
	private final OffsetStream output;

	public ScriptWriter(OffsetStream output)
	{
		this.output = output;
	}

	public void visit(ScriptLayer layer)
	{
		ImageHeader header = layer.getDelegate();
		ByteArrayOutputStream records = new ByteArrayOutputStream();
		// The largest record in words; META_EOF's 3 words are the floor.
		int largest = 3;
		for (int i = 0; i < layer.getListener().size(); i++)
		{
			Entry e = (Entry) layer.getListener().get(i);
			// A record is a 2-word size, a function word and its parameters, so two parameters
			// give 5 words.
			int words = 3 + e.getParams().length;
			largest = Math.max(largest, words);
			putInt(records, words);
			putShort(records, e.getFunction());
			for (short p : e.getParams())
			{
				putShort(records, p);
			}
		}
		putInt(records, 3); // META_EOF
		putShort(records, 0);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The key (two words), then handle, left, top, right, bottom, units per inch and a
		// reserved doubleword: the ten words the checksum covers.
		int[] placeable = { 0xCDD7, 0x9AC6, 0, 0, 0, header.getWidth(), header.getHeight(), 96, 0, 0 };
		int checksum = 0;
		for (int w : placeable)
		{
			putShort(out, w);
			// Only each word's low 16 bits enter the XOR, which becomes the header's eleventh
			// word.
			checksum ^= w & 0xFFFF;
		}
		putShort(out, checksum);
		putShort(out, 1); // in memory
		putShort(out, 9); // header words
		putShort(out, 0x0300);
		// The total size in words: 9 header words plus the records, whose byte count is always
		// even because only shorts and ints are written.
		putInt(out, 9 + records.size() / 2);
		// The object table size as the header holds it; it is not recounted from the entries here.
		putShort(out, header.getEntryCount());
		putInt(out, largest);
		putShort(out, 0);
		out.write(records.toByteArray(), 0, records.size());
		output.write(out.toByteArray());
	}

	private static void putShort(ByteArrayOutputStream out, int value)
	{
		out.write(value);
		out.write(value >> 8);
	}

	private static void putInt(ByteArrayOutputStream out, int value)
	{
		putShort(out, value);
		putShort(out, value >> 16);
	}
}
