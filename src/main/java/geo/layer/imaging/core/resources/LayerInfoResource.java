package geo.layer.imaging.core.resources;

import geo.layer.core.imaging.layers.LayerResource;

/**
 * The blend-interior-elements flag ("infx"): a boolean byte and three bytes of padding.
 */
public class LayerInfoResource extends LayerResource
{
	public LayerInfoResource(String signature, byte[] data)
	{
		super(signature, "infx", data);
	}

	public static LayerInfoResource create()
	{
		return new LayerInfoResource("8BIM", new byte[4]);
	}

	public void setEnabled(boolean value)
	{
		getData()[0] = (byte) (value ? 1 : 0);
	}

	/**
	 * Clears the padding bytes, so the block is written as the format defines it.
	 */
	public void update()
	{
		for (int i = 1; i < getLength(); i++)
		{
			getData()[i] = 0;
		}
	}
}
