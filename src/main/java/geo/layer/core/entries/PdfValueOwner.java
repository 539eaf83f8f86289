package geo.layer.core.entries;

/**
 * A record that creates a GDI object (pen, brush, font, palette, region); the object takes a slot
 * of the object table that SelectObject and DeleteObject name.
 */
public class PdfValueOwner extends Entry
{
	private int slot = -1;

	public PdfValueOwner(int function, short[] params)
	{
		super(function, params);
	}

	/**
	 * WMF functions that create an object.
	 */
	public static boolean creates(int function)
	{
		switch (function)
		{
			case 0x00F7: // CreatePalette
			case 0x01F9: // CreatePatternBrush
			case 0x0142: // DibCreatePatternBrush
			case 0x02FA: // CreatePenIndirect
			case 0x02FB: // CreateFontIndirect
			case 0x02FC: // CreateBrushIndirect
			case 0x06FF: // CreateRegion
				return true;
			default:
				return false;
		}
	}

	public final int getSlot()
	{
		return slot;
	}

	public final void setSlot(int slot)
	{
		this.slot = slot;
	}
}
