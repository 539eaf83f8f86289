package geo.layer.imaging.internal.shared.listeners;

import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.ArgbFrameCodec;
import geo.layer.core.runtime.drawing.PixelFormat;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.core.runtime.drawing.ResourceHandle;
import geo.layer.imaging.multiframe.TiledImage;

/**
 * The pixel source of one page of a tiled image: each request expands, through the image's page
 * decoder, only the tiles (or strips) the region crosses.
 */
public final class TileListener implements ArgbFrameCodec
{
	private final TiledImage image;
	private final int page;

	/**
	 * The settings are those the image was loaded with; reading the page needs none of them.
	 */
	public TileListener(TiledImage image, int page, LayerSettings layerSettings)
	{
		this.image = image;
		this.page = page;
	}

	@Override
	public int[] readArgb(Rect2 rect)
	{
		return image.getDecoder().readArgb(page, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	@Override
	public ResourceHandle getInfo()
	{
		ResourceHandle handle = new ResourceHandle();
		handle.setPixelFormat(PixelFormat.defaultInstance());
		handle.setStride(image.getWidth() * 4);
		return handle;
	}
}
