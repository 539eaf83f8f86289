/*
 * Builds PdfEncryptable buffering settings from image options or load settings; each comes from
 * the options' priority, which becomes the buffer size hint.
 */
package geo.layer.imaging.internal.common.protection;

import geo.layer.core.runtime.drawing.ImageOptions;
import geo.layer.core.runtime.drawing.LayerSettings;

public final class EncryptableFactory
{
	public static PdfEncryptable fromImageOptions(ImageOptions options)
	{
		// A priority of 0 or less gives a hint that hasBufferSizeHint reports as unset.
		return new PdfEncryptable(options.getPriority());
	}

	/**
	 * Null without load options; the image then uses PdfEncryptable.DEFAULT.
	 */
	public static PdfEncryptable fromLoadOptions(LayerSettings settings)
	{
		return settings == null ? null : new PdfEncryptable(settings.getPriority());
	}
}
