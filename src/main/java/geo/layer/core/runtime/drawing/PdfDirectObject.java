package geo.layer.core.runtime.drawing;

/**
 * A source of a raster image's pixels: renders ARGB regions to a pixel receiver and raw regions
 * to a raster listener, in the layout its handle describes.
 */
public interface PdfDirectObject
{
	void render(Rect2 region, ObjectUtil output);

	ResourceHandle createHandle();

	void renderRegion(Rect2 region, ResourceHandle handle, RasterListener listener);

	/**
	 * Whether the pixels can be given at once, without loading anything more.
	 */
	boolean isReady();
}
