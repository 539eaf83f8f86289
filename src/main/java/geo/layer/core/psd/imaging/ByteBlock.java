package geo.layer.core.psd.imaging;

import geo.layer.core.psd.image.ImageResource;
import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.imaging.core.internal.system.bits.ByteConverter;

/**
 * An indexed image's palette: the color table count resource (1046) holds the entry count, and
 * getBytes gives the color mode data, 256 reds, then 256 greens, then 256 blues.
 */
public class ByteBlock extends ImageResource
{
	public static final int ID = 1046;
	private final byte[] bytes = new byte[768];

	public ByteBlock(ColorTable table)
	{
		super(ID, "", ByteConverter.int16ToBytes(Math.min(table.getSize(), 256)));
		for (int i = 0; i < Math.min(table.getSize(), 256); i++)
		{
			int argb = table.getEntry(i);
			bytes[i] = (byte) (argb >> 16);
			bytes[256 + i] = (byte) (argb >> 8);
			bytes[512 + i] = (byte) argb;
		}
	}

	public byte[] getBytes()
	{
		return bytes;
	}
}
