package geo.layer.core.imaging.layers;

/**
 * Layer mask data that also holds the real user mask, the mask of channel -3, whose rectangle
 * takes the last 16 bytes.
 */
public class ExtendedLayerMaskData extends LayerMaskData
{
	ExtendedLayerMaskData(byte[] data)
	{
		super(data);
	}

	public final int getRealTop()
	{
		return intAt(getLength() - 16);
	}

	public final int getRealLeft()
	{
		return intAt(getLength() - 12);
	}

	public final int getRealBottom()
	{
		return intAt(getLength() - 8);
	}

	public final int getRealRight()
	{
		return intAt(getLength() - 4);
	}
}
