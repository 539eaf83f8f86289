package geo.layer.raster.io.chunk.data;

/**
 * The expanded bytes of one strip or tile, with its number in the directory.
 */
public final class DecodedChunk
{
	private final int index;
	private final byte[] data;

	public DecodedChunk(int index, byte[] data)
	{
		this.index = index;
		this.data = data;
	}

	public int getIndex()
	{
		return index;
	}

	public byte[] getData()
	{
		return data;
	}
}
