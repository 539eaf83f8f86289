package geo.layer.imaging.internal.core.gifio;

import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.internal.core.palette.PaletteHelper;

/**
 * Writes a GIF color table: three bytes (red, green, blue) per entry.
 */
public class PaletteWriter
{
	protected PaletteWriter()
	{
	}

	/**
	 * The table is padded with black up to the power of 2 its size field declares.
	 */
	public static void writeColorTable(OffsetStream stream, ColorTable palette)
	{
		int[] entries = palette.getEntries();
		byte[] table = new byte[3 << PaletteHelper.calculateBitsPerPixel(palette)];
		for (int i = 0; i < entries.length; i++)
		{
			table[3 * i] = (byte) (entries[i] >> 16);
			table[3 * i + 1] = (byte) (entries[i] >> 8);
			table[3 * i + 2] = (byte) entries[i];
		}
		stream.write(table, 0, table.length);
	}
}
