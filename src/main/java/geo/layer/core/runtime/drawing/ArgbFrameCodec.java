package geo.layer.core.runtime.drawing;

/**
 * A codec whose pixels are at hand as ARGB values, so any region can be given at once; the raw
 * data are those values, 4 bytes per pixel, alpha first, rows packed one after the other.
 */
public interface ArgbFrameCodec extends ProgressiveFrameCodec
{
	/**
	 * The ARGB pixels of rect, row-major.
	 */
	int[] readArgb(Rect2 rect);

	@Override
	default void decodeInto(Rect2 rect, ObjectUtil progress)
	{
		progress.putInts(rect, readArgb(rect), rect.getLocation(), new IntPoint(rect.getRight(), rect.getBottom()));
	}

	@Override
	default void decode(Rect2 rect, ResourceHandle handle, RasterListener listener)
	{
		int[] pixels = readArgb(rect);
		byte[] data = new byte[pixels.length * 4];
		for (int i = 0; i < data.length; i++)
		{
			data[i] = (byte) (pixels[i / 4] >>> (24 - 8 * (i % 4)));
		}
		listener.onRasterStart(rect, data, rect.getLocation(), new IntPoint(rect.getRight(), rect.getBottom()));
	}

	@Override
	default boolean isProgressive()
	{
		return true;
	}
}
