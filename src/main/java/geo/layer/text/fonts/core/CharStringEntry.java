/*
 * Holds a glyph record's byte offset within the glyf data that FontData rebuilds.
 */
package geo.layer.text.fonts.core;

final class CharStringEntry
{
	private final long offset;

	CharStringEntry(long offset)
	{
		this.offset = offset;
	}

	long getOffset()
	{
		return offset;
	}
}
