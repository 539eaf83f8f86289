package geo.layer.core.psd.resources;

import geo.layer.core.psd.layers.LayerRecord;

/**
 * A global block of patterns ("Patt", "Pat2", "Pat3").
 */
public class ResourceBlock extends LayerRecord
{
	public ResourceBlock(String signature, String key, byte[] data)
	{
		super(signature, key, data);
	}
}
