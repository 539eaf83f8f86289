package geo.layer.core.psd.blocks;

import geo.layer.core.psd.image.ImageResource;
import geo.layer.core.psd.io.MemoryByteSource;

/**
 * The embedded ICC profile resource (id 1039), its data offered as a stream.
 */
public class RawBlock extends ImageResource
{
	public static final int ID = 1039;

	public RawBlock(String name, byte[] data)
	{
		super(ID, name, data);
	}

	public MemoryByteSource getData()
	{
		return new MemoryByteSource(getRawData());
	}
}
