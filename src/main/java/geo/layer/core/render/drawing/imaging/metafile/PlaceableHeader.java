/*
 * Reads the 22-byte placeable header in front of a WMF: the key check, the bounds from four 16-bit
 * corner values, and the units per inch. Run read before the getters.
 */
package geo.layer.core.render.drawing.imaging.metafile;

import geo.layer.core.internal.graphics.common.drawing.FloatRect;
import geo.layer.core.render.drawing.imaging.binary.BinaryReader;

/**
 * The 22-byte header an Aldus placeable WMF starts with.
 */
public class PlaceableHeader
{
	static final int SIZE = 22;

	private FloatRect bounds;

	private int dpi;

	public void read(BinaryReader reader)
	{
		if (reader.readInt() != 0x9AC6CDD7)
			throw new IllegalArgumentException("The data does not start with a placeable WMF key.");
		reader.readShort(); // handle
		bounds = FloatRect.fromCorners(reader.readShort(), reader.readShort(), reader.readShort(), reader.readShort());
		// Masked so the 16-bit field reads unsigned; 40000 stays 40000 rather than turning
		// negative.
		dpi = reader.readShort() & 0xFFFF;
		reader.readBytes(6); // reserved, checksum
	}

	/**
	 * Logical units per inch.
	 */
	public int getDpi()
	{
		return dpi;
	}

	public boolean hasBounds()
	{
		return !bounds.isEmpty();
	}

	public FloatRect getBounds()
	{
		return bounds;
	}
}
