package geo.layer.text.fonts.core;

/**
 * Where the next glyph record is read.
 */
final class GlyphBuffer
{
	private long position = -1;

	void seek(long position)
	{
		this.position = position;
	}

	long getPosition()
	{
		return position;
	}

	/**
	 * Forgets the position, so a glyph is read only after a new seek.
	 */
	void release()
	{
		position = -1;
	}
}
