package geo.layer.core.psd.layers;

import geo.layer.core.imaging.layers.LayerResource;
import geo.layer.core.psd.resources.ResourceBlock;

/**
 * A block of the global additional layer information, after the layers and the global mask.
 */
public class LayerRecord extends LayerResource
{
	public LayerRecord(String signature, String key, byte[] data)
	{
		super(signature, key, data);
	}

	/**
	 * The blocks as global blocks: a layer's block becomes a global block of the same key and data.
	 */
	public static LayerRecord[] from(LayerResource[] blocks)
	{
		LayerRecord[] records = new LayerRecord[blocks.length];
		for (int i = 0; i < blocks.length; i++)
		{
			records[i] = blocks[i] instanceof LayerRecord ? (LayerRecord) blocks[i] : create(blocks[i].getSignature(), blocks[i].getKey(), blocks[i].getData());
		}
		return records;
	}

	/**
	 * Pattern blocks ("Patt", "Pat2", "Pat3") become ResourceBlocks.
	 */
	public static LayerRecord create(String signature, String key, byte[] data)
	{
		return key.startsWith("Pat") ? new ResourceBlock(signature, key, data) : new LayerRecord(signature, key, data);
	}
}
