package geo.layer.imaging.core.internal.system.containers;

import geo.layer.core.imaging.layers.PsdLayer;

/**
 * A layer resource that holds layers of its own.
 */
public interface LayerContainer
{
	PsdLayer[] getLayers();
}
