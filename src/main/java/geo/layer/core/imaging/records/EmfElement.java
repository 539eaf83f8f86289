package geo.layer.core.imaging.records;

/**
 * One EMF record as read: its bytes, starting with the record type and size (little-endian).
 */
public class EmfElement
{
	private int type;
	private final byte[] data;

	public EmfElement(byte[] data)
	{
		this.data = data;
		this.type = data == null ? 0 : readInt(0);
	}

	public int getType()
	{
		return type;
	}

	public void setType(int value)
	{
		type = value;
	}

	/**
	 * The record's bytes as written to a metafile.
	 */
	public byte[] getBytes()
	{
		return data;
	}

	public final int readInt(int offset)
	{
		byte[] b = getBytes();
		return (b[offset] & 0xFF) | (b[offset + 1] & 0xFF) << 8 | (b[offset + 2] & 0xFF) << 16 | b[offset + 3] << 24;
	}

	public final float readFloat(int offset)
	{
		return Float.intBitsToFloat(readInt(offset));
	}

	protected static void writeInt(byte[] b, int offset, int value)
	{
		for (int i = 0; i < 4; i++)
			b[offset + i] = (byte) (value >> (8 * i));
	}
}
