package geo.layer.core.psd.internal.impl.writing;

import geo.layer.core.psd.internal.impl.sections.PsdHeader;
import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.core.runtime.drawing.OffsetStream;

/**
 * Starts the encoding of the merged pixels.
 */
public final class LayerWriter
{
	private LayerWriter()
	{
	}

	/**
	 * The palette of an indexed image is written with the color data, so the encoder takes only
	 * the image's size from the header.
	 */
	public static LayerEncoding write(ImageFormat format, OffsetStream stream, long position, PsdHeader header, ColorTable colorTable)
	{
		return new LayerEncoding(format, stream, position, header.getWidth(), header.getHeight());
	}
}
