package geo.layer.core.imaging.internal.common.rendering;

import geo.layer.core.imaging.records.EmfDocument;
import geo.layer.core.runtime.drawing.Rect2;

/**
 * Lays an EMF document out on its page.
 */
public final class IstRenderer
{
	private IstRenderer()
	{
	}

	/**
	 * Lays the document out on a page the size of the frame; with keepAspect the page is the
	 * largest one inside the frame with the document's proportions.
	 */
	public static void render(EmfDocument document, Rect2 frame, boolean keepAspect)
	{
		float width = frame.getWidth();
		float height = frame.getHeight();
		if (keepAspect)
		{
			float scale = Math.min(width / document.getPageWidth(), height / document.getPageHeight());
			width = document.getPageWidth() * scale;
			height = document.getPageHeight() * scale;
		}
		document.setPageSize(width, height);
	}

	public static PageArea pageBounds(EmfDocument document)
	{
		return new PageArea(document.getPageWidth(), document.getPageHeight());
	}

	/**
	 * The page from the origin: its horizontal size and its bottom edge.
	 */
	public static final class PageArea
	{
		private final float size;
		private final float bottom;

		PageArea(float size, float bottom)
		{
			this.size = size;
			this.bottom = bottom;
		}

		public float getSize()
		{
			return size;
		}

		public float getBottom()
		{
			return bottom;
		}
	}
}
