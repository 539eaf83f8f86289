package geo.layer.imaging.core.resources;

import geo.layer.core.imaging.layers.LayerResource;

/**
 * The layer's reference point ("fxrp"): its left and top, kept as two doubles in the data.
 */
public class LayerOffsetResource extends LayerResource
{
	public LayerOffsetResource(String signature, byte[] data)
	{
		super(signature, "fxrp", data);
	}

	public void setLeft(int left)
	{
		writeInt64(0, Double.doubleToLongBits(left));
	}

	public void setTop(int top)
	{
		writeInt64(8, Double.doubleToLongBits(top));
	}
}
