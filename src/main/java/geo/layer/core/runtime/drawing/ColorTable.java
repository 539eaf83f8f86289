package geo.layer.core.runtime.drawing;

/**
 * A colour palette: ARGB32 entries by index.
 */
public interface ColorTable
{
	int[] getEntries();

	/**
	 * The index of an entry with the given ARGB value, or -1.
	 */
	int lookupIndex(int argb);

	int getEntry(int index);

	default int argbAt(int index)
	{
		return getEntry(index);
	}

	int getSize();

	default int getEntriesCount()
	{
		return getSize();
	}

	default int getArgb32Color(int index)
	{
		return getEntry(index);
	}

	/**
	 * The index of the entry nearest to the ARGB value (see PaletteIndexMapper).
	 */
	default int getNearestColorIndex(int argb)
	{
		return new geo.layer.imaging.internal.core.raster.PaletteIndexMapper(this).getIndex(argb);
	}

	/**
	 * Whether the table is in use: a table without entries is not.
	 */
	default boolean isEnabled()
	{
		return getSize() > 0;
	}

	Color2 getColor(int index);

	Color2[] getColors();

	boolean isPremultiplied();

	/**
	 * The entries as 0xAARRGGBB values, in index order.
	 */
	default int[] getIndices()
	{
		return getEntries();
	}

	/**
	 * The depth of the table: how many entries it holds.
	 */
	default int getBitDepth()
	{
		return getSize();
	}
}
