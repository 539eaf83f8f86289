package geo.layer.core.imaging.internal.shared.gifio;

import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.core.runtime.drawing.OffsetStream;

/**
 * The GIF color table writer as the image code names it.
 */
public final class PaletteWriter extends geo.layer.imaging.internal.core.gifio.PaletteWriter
{
	private PaletteWriter()
	{
	}

	public static void write(OffsetStream stream, ColorTable palette)
	{
		writeColorTable(stream, palette);
	}
}
