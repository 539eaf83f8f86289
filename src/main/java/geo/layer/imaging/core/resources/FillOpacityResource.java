package geo.layer.imaging.core.resources;

import geo.layer.core.imaging.layers.LayerResource;

/**
 * The fill opacity ("iOpa"): one byte, 0 to 255.
 */
public class FillOpacityResource extends LayerResource
{
	public FillOpacityResource(String signature, byte[] data)
	{
		super(signature, "iOpa", data);
	}

	public byte getFillOpacity()
	{
		return getData()[0];
	}
}
