package geo.layer.core.runtime.drawing;

/**
 * Receives decoded ARGB pixels of a region.
 */
public interface ObjectUtil
{
	void putInts(Rect2 region, int[] pixels, IntPoint start, IntPoint end);

	default void write(Rect2 region, int[] pixels, IntPoint start, IntPoint end)
	{
		putInts(region, pixels, start, end);
	}
}
