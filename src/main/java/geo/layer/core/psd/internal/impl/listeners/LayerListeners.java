package geo.layer.core.psd.internal.impl.listeners;

import geo.layer.core.psd.image.PsdImage;
import geo.layer.core.psd.internal.impl.writing.LayerEncoding;
import geo.layer.core.psd.internal.impl.writing.SourceListener;
import geo.layer.core.runtime.drawing.IntPoint;
import geo.layer.core.runtime.drawing.ObjectUtil;
import geo.layer.core.runtime.drawing.Rect2;

/**
 * The listeners a PSD image installs on itself.
 */
public final class LayerListeners
{
	private LayerListeners()
	{
	}

	/**
	 * Serves the image from its layers instead of the merged image data.
	 */
	public static final class ImageListener extends SourceListener
	{
		public ImageListener(PsdImage image)
		{
			super(image);
		}
	}

	/**
	 * Hands the image's pixels to the encoder of the merged image data.
	 */
	public static final class WriteListener implements ObjectUtil
	{
		private final PsdImage image;
		private final LayerEncoding encoding;

		public WriteListener(PsdImage image, LayerEncoding encoding)
		{
			this.image = image;
			this.encoding = encoding;
		}

		@Override
		public void putInts(Rect2 region, int[] pixels, IntPoint start, IntPoint end)
		{
			image.verifyNotDisposed();
			encoding.write(region, pixels);
		}
	}
}
