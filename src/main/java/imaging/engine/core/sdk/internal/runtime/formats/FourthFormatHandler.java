/*
 * Declares format 4 without a byte signature. Instead canLoad checks the EMF header fields itself,
 * and load wraps the stream in an EmfRenderer.
 */
package imaging.engine.core.sdk.internal.runtime.formats;

import geo.layer.core.imaging.emf.EmfRenderer;
import geo.layer.core.imaging.records.ImageSource;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.FormatHandler;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.OffsetStream;

// The EMF handler: a header record of type 1 at offset 0 with the signature " EMF" at offset 40
// loads as an EmfRenderer.
public final class FourthFormatHandler extends FormatHandler
{
	public FourthFormatHandler()
	{
		super(4, null, FourthFormatHandler::load);
	}

	@Override
	public boolean canLoad(OffsetStream stream, LayerSettings settings)
	{
		// The signature ends at byte 43, so fewer than 44 bytes left from the current position
		// means decline.
		if (stream.getLength() - stream.getPosition() < 44)
		{
			return false;
		}
		int[] head = new int[44];
		for (int i = 0; i < head.length; i++)
		{
			// The 44 bytes are read starting at the stream's current position.
			head[i] = stream.readByte();
		}
		// Bytes 0 to 3 hold record type 1 as a little-endian 32-bit value, and bytes 40 to 43
		// spell " EMF".
		return head[0] == 1 && head[1] == 0 && head[2] == 0 && head[3] == 0
			&& head[40] == ' ' && head[41] == 'E' && head[42] == 'M' && head[43] == 'F';
	}

	private static BaseImage load(OffsetStream stream, LayerSettings settings)
	{
		EmfRenderer image = new EmfRenderer();
		// The renderer keeps the stream both as its backing stream and as its image source.
		image.setBackingStream(stream);
		image.setSource(new ImageSource(stream));
		image.commitPosition();
		return image;
	}
}
