package geo.layer.imaging.core.resources;

import geo.layer.core.imaging.layers.LayerResource;

/**
 * The section divider ("lsct"): 0 any other layer, 1 open folder, 2 closed folder, 3 the end of a
 * group.
 */
public class SectionResource extends LayerResource
{
	public SectionResource(String signature, byte[] data)
	{
		super(signature, "lsct", data);
	}

	public int getSectionType()
	{
		return readInt32(0);
	}
}
