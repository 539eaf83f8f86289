package geo.layer.imaging.internal.core.processing;

import geo.layer.core.runtime.drawing.IntPoint;
import geo.layer.core.runtime.drawing.ObjectUtil;
import geo.layer.core.runtime.drawing.PixelFormat;
import geo.layer.core.runtime.drawing.RasterListener;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.core.runtime.drawing.ResourceHandle;

/**
 * Holds an image's ARGB pixels in memory. Pixels never written read as 0 (transparent black).
 */
public class CachedPixelTarget extends PixelFilter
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

	private int[] read(Rect2 rect)
	{
		int[] target = data();
		int[] pixels = new int[rect.getWidth() * rect.getHeight()];
		for (int y = 0; y < rect.getHeight(); y++) {
			System.arraycopy(target, (rect.getY() + y) * width + rect.getX(), pixels, y * rect.getWidth(), rect.getWidth());
		}
		return pixels;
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
		handle.setStride(width * 4);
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
		for (int i = 0; i < pixels.length; i++) {
			data[i * 4] = (byte)(pixels[i] >>> 24);
			data[i * 4 + 1] = (byte)(pixels[i] >>> 16);
			data[i * 4 + 2] = (byte)(pixels[i] >>> 8);
			data[i * 4 + 3] = (byte)pixels[i];
		}
		listener.onRasterStart(rect, data, rect.getLocation(), new IntPoint(rect.getRight(), rect.getBottom()));
	}

	/**
	 * The pixels are in memory, so they can always be given at once.
	 */
	@Override
	public boolean isProgressive()
	{
		return true;
	}

	@Override
	protected void onDispose()
	{
		argb = null;
		super.onDispose();
	}
}
