package geo.layer.core.imaging.layers;

import geo.layer.imaging.core.internal.system.util.EventArgs;

/**
 * Moves a changed adjustment block from the layer to its image (see PsdLayer.setResources).
 */
public final class ResourceChangeListener
{
	private final PsdLayer layer;

	public ResourceChangeListener(PsdLayer layer)
	{
		this.layer = layer;
	}

	public void invoke(Object sender, EventArgs args)
	{
		PsdLayer.handleAdjustmentChanged(layer, sender, args);
	}
}
