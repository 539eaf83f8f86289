/*
 * Walks a WMF image's records past the placeable and standard headers, handing each function to
 * the renderer, which in turn calls the subclass's drawPoints.
 */
package geo.layer.core.render.drawing.imaging.metafile;

import geo.layer.core.internal.graphics.common.drawing.FloatPoint;
import geo.layer.core.render.io.ByteSource;

/**
 * Plays the records of a WMF image, handing each to the renderer.
 */
public abstract class PlaybackDevice
{
	public void play(MetafileImage image, PlaybackContext ctx, RecordRenderer renderer)
	{
		ByteSource input = image.getInput();
		MetafileTypeReader reader = new MetafileTypeReader(input);
		long at = (image.getType() == 2 ? PlaceableHeader.SIZE : 0) + image.getWmfHeaderSize();
		while (at + 6 <= image.getLength())
		{
			input.seek(at);
			// The size field counts 16-bit words, so 3 becomes 6 bytes; function 0 ends the walk.
			long size = (reader.readInt() & 0xFFFFFFFFL) * 2;
			int function = reader.readShort() & 0xFFFF;
			if (function == 0)
				break;
			renderer.render(ctx, function, reader);
			at += size;
		}
	}

	protected abstract void drawPoints(PlaybackContext ctx, FloatPoint[] points);
}
