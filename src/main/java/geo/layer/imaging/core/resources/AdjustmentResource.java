package geo.layer.imaging.core.resources;

import geo.layer.core.psd.layers.LayerRecord;

/**
 * An adjustment block of the image's global additional layer information, shared by the layers
 * whose info block refers to it.
 */
public class AdjustmentResource extends LayerRecord
{
	public AdjustmentResource(String signature, String key, byte[] data)
	{
		super(signature, key, data);
	}
}
