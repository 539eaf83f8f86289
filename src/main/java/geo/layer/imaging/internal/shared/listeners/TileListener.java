package geo.layer.imaging.internal.shared.listeners;

import geo.layer.core.runtime.drawing.IntPoint;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.ObjectUtil;
import geo.layer.core.runtime.drawing.PixelFormat;
import geo.layer.core.runtime.drawing.ProgressiveFrameCodec;
import geo.layer.core.runtime.drawing.RasterListener;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.core.runtime.drawing.ResourceHandle;
import geo.layer.imaging.multiframe.TiledImage;

/**
 * The pixel source of one page of a tiled image: each request expands, through the image's page
 * decoder, only the tiles (or strips) the region crosses.
 */
public final class TileListener implements ProgressiveFrameCodec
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

	private int[] read(Rect2 rect)
	{
		return image.getDecoder().readArgb(page, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	@Override
	public void decodeInto(Rect2 rect, ObjectUtil progress)
	{
		progress.putInts(rect, read(rect), rect.getLocation(), new IntPoint(rect.getRight(), rect.getBottom()));
	}

	@Override
	public ResourceHandle getInfo()
	{
		ResourceHandle handle = new ResourceHandle();
		handle.setPixelFormat(PixelFormat.defaultInstance());
		handle.setStride(image.getWidth() * 4);
		return handle;
	}

	/**
	 * Raw data is ARGB, 4 bytes per pixel, alpha first, rows packed one after the other.
	 */
	@Override
	public void decode(Rect2 rect, ResourceHandle handle, RasterListener listener)
	{
		int[] pixels = read(rect);
		byte[] data = new byte[pixels.length * 4];
		for (int i = 0; i < pixels.length; i++)
		{
			data[i * 4] = (byte) (pixels[i] >>> 24);
			data[i * 4 + 1] = (byte) (pixels[i] >>> 16);
			data[i * 4 + 2] = (byte) (pixels[i] >>> 8);
			data[i * 4 + 3] = (byte) pixels[i];
		}
		listener.onRasterStart(rect, data, rect.getLocation(), new IntPoint(rect.getRight(), rect.getBottom()));
	}

	/**
	 * The decoder holds the whole file in memory, so any region can be given at once.
	 */
	@Override
	public boolean isProgressive()
	{
		return true;
	}
}
