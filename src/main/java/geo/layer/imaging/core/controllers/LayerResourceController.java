package geo.layer.imaging.core.controllers;

import geo.layer.core.imaging.layers.ResourceChangeListener;
import geo.layer.imaging.core.internal.system.util.EventArgs;
import geo.layer.imaging.core.resources.AdjustmentResource;
import geo.layer.imaging.core.resources.LayerInfoResource;
import java.util.ArrayList;
import java.util.List;

/**
 * Ties a layer's info block to the image's adjustment block: when the image's adjustment block is
 * replaced, the changed listeners get the new one as sender.
 */
public final class LayerResourceController
{
	public final List<ResourceChangeListener> changed = new ArrayList<>();
	private LayerInfoResource info;
	private AdjustmentResource adjustment;

	private LayerResourceController(LayerInfoResource info, AdjustmentResource adjustment)
	{
		this.info = info;
		this.adjustment = adjustment;
	}

	public static LayerResourceController create(LayerInfoResource info, AdjustmentResource adjustment)
	{
		return new LayerResourceController(info, adjustment);
	}

	public void update(LayerInfoResource info, AdjustmentResource adjustment)
	{
		this.info = info;
		this.info.update();
		if (adjustment != null && adjustment != this.adjustment)
		{
			this.adjustment = adjustment;
			for (ResourceChangeListener listener : new ArrayList<>(changed))
			{
				listener.invoke(adjustment, EventArgs.EMPTY);
			}
		}
	}
}
