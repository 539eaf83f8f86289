package geo.layer.imaging.internal.core.filters;

import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.ColorTable;

public final class ObjectRegistry
{
	private ObjectRegistry()
	{
	}

	/**
	 * The kind of content set on an image: 1 for a palette, whose colours incoming pixels must be
	 * filtered to; 2 for another image, whose pixels are taken as they are; 0 for anything else.
	 */
	public static int kindOf(Object content)
	{
		if (content instanceof ColorTable) {
			return 1;
		}
		return content instanceof BaseImage ? 2 : 0;
	}
}
