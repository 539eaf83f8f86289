package geo.layer.imaging.internal.core.filters;

import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.imaging.internal.core.processing.DitheringTarget;
import geo.layer.imaging.internal.core.rendering.RenderStrategy;
import geo.layer.imaging.internal.core.state.PixelSnapshot;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the pixel filter attached to each filtered row filler.
 */
public final class FilterRegistry
{
	private static final Map<RenderStrategy, PaletteFilter> FILTERS = new WeakHashMap<RenderStrategy, PaletteFilter>();

	private FilterRegistry()
	{
	}

	public static synchronized void attach(RenderStrategy filler, RasterImage image)
	{
		FILTERS.put(filler, new PaletteFilter(image));
	}

	/**
	 * Null (a direct filler) and fillers never attached are ignored.
	 */
	public static synchronized void detach(RenderStrategy filler)
	{
		if (filler != null) {
			FILTERS.remove(filler);
		}
	}

	public static synchronized PaletteFilter getFilter(RenderStrategy filler)
	{
		PaletteFilter filter = FILTERS.get(filler);
		if (filter == null) {
			throw new IllegalStateException("The row filler has no filter attached.");
		}
		return filter;
	}

	/**
	 * Maps the pixels written to one image onto that image's palette.
	 */
	public static final class PaletteFilter
	{
		private final RasterImage image;

		PaletteFilter(RasterImage image)
		{
			this.image = image;
		}

		/**
		 * Each value becomes the palette colour nearest to the pixel as it was in the snapshot;
		 * without a palette the values stay as they are. Only the attached image may be filtered.
		 */
		public void filter(RasterImage target, Rect2 area, int[] values, ColorTable palette, PixelSnapshot snapshot)
		{
			if (target != image) {
				throw new IllegalArgumentException("The filter is attached to another image.");
			}
			if (palette != null) {
				int[] before = snapshot.getPixels();
				for (int i = 0; i < area.getWidth() * area.getHeight(); i++) {
					values[i] = DitheringTarget.nearest(palette, before[i]);
				}
			}
		}
	}
}
