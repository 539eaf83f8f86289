package geo.layer.imaging.internal.core.processing;

import geo.layer.core.runtime.drawing.ArgbFrameCodec;
import geo.layer.core.runtime.drawing.PixelFormat;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.core.runtime.drawing.ResourceHandle;

/**
 * Holds an image's ARGB pixels in memory. Pixels never written read as 0 (transparent black).
 */
public class CachedPixelTarget extends PixelFilter implements ArgbFrameCodec
{
	private final int width;
	private final int height;
	private int[] argb;

	public CachedPixelTarget(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	/**
	 * The array is made on the first write, so an unused target costs no memory.
	 */
	private int[] data()
	{
		if (argb == null) {
			argb = new int[width * height];
		}
		return argb;
	}

	/**
	 * Stores the pixels of area (row-major over area) at their place; parts outside the image are
	 * dropped.
	 */
	@Override
	public void apply(Rect2 area, int[] pixels)
	{
		Rect2 part = Rect2.intersect(area, new Rect2(0, 0, width, height));
		int[] target = data();
		for (int y = part.getY(); y < part.getBottom(); y++) {
			System.arraycopy(pixels, (y - area.getY()) * area.getWidth() + part.getX() - area.getX(),
				target, y * width + part.getX(), part.getWidth());
		}
	}

	@Override
	public int[] readArgb(Rect2 rect)
	{
		int[] target = data();
		int[] pixels = new int[rect.getWidth() * rect.getHeight()];
		for (int y = 0; y < rect.getHeight(); y++) {
			System.arraycopy(target, (rect.getY() + y) * width + rect.getX(), pixels, y * rect.getWidth(), rect.getWidth());
		}
		return pixels;
	}

	@Override
	public ResourceHandle getInfo()
	{
		ResourceHandle handle = new ResourceHandle();
		handle.setPixelFormat(PixelFormat.defaultInstance());
		handle.setStride(width * 4);
		return handle;
	}

	@Override
	protected void onDispose()
	{
		argb = null;
		super.onDispose();
	}
}
