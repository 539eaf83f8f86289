package geo.layer.core.psd.internal.impl.codec;

import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import geo.layer.core.psd.image.ImageResource;
import geo.layer.core.psd.image.PsdImage;
import geo.layer.core.psd.imaging.ByteBlock;
import geo.layer.core.runtime.drawing.ColorTable;

/**
 * Encodes a palette as its resource and puts that resource among the image resources.
 */
public final class BlockCodec
{
	private BlockCodec()
	{
	}

	public static ByteBlock encode(ColorTable table)
	{
		return new ByteBlock(table);
	}

	/**
	 * The resources with the block in place of any earlier count resource; a null block removes
	 * that resource. The blocks are the same in either file version.
	 */
	public static GrowableList<ImageResource> replaceBlock(ImageResource[] resources, ByteBlock block, int version)
	{
		GrowableList<ImageResource> result = new GrowableList<>();
		if (block != null)
		{
			result.addRange(PsdImage.withResource(resources, block, true));
			return result;
		}
		for (ImageResource resource : resources)
		{
			if (resource.getId() != ByteBlock.ID)
			{
				result.addItem(resource);
			}
		}
		return result;
	}
}
