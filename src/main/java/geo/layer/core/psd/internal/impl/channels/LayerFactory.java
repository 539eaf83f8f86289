package geo.layer.core.psd.internal.impl.channels;

import geo.layer.core.psd.handles.LayerHandle;
import geo.layer.core.psd.io.MemoryByteSource;

/**
 * The two handles that carry no usable profile: an empty profile and none at all.
 */
public final class LayerFactory
{
	private LayerFactory()
	{
	}

	public static LayerHandle empty()
	{
		return new LayerHandle(new MemoryByteSource(new byte[0]));
	}

	public static LayerHandle none()
	{
		return new LayerHandle(null);
	}
}
