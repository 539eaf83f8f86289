package geo.layer.core.runtime.drawing;

import geo.layer.core.api.io.MemoryByteSource;

/**
 * Where an image is saved to.
 */
public abstract class ImageTarget
{
	/**
	 * The stream a new image is written to; a target with no stream of its own gets a new one in
	 * memory.
	 */
	public OffsetStream createStream()
	{
		return new OffsetStream(new MemoryByteSource(), true);
	}
}
