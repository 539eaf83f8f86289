package geo.layer.core.psd.handles;

import geo.layer.core.psd.io.MemoryByteSource;

/**
 * Holds the ICC profile data the image resources give for the image's color mode, or none.
 */
public final class LayerHandle
{
	private MemoryByteSource layer;

	public LayerHandle(MemoryByteSource layer)
	{
		this.layer = layer;
	}

	public boolean hasLayer()
	{
		return layer != null;
	}

	public MemoryByteSource getLayer()
	{
		return layer;
	}

	public void setLayer(MemoryByteSource layer)
	{
		this.layer = layer;
	}
}
