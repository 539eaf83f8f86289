package imaging.engine.core.sdk.internal.runtime.formats;

import geo.layer.core.imaging.loading.GifBlockReader;
import geo.layer.core.imaging.loading.GifImage;
import geo.layer.core.imaging.loading.Visitor;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.FormatHandler;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.gif.GifFrame;
import geo.layer.imaging.internal.core.gifio.ObjectTable;

// The GIF handler: streams starting "GIF8" (GIF87a, GIF89a) load as a GifImage.
public final class FirstFormatHandler extends FormatHandler
{
	public FirstFormatHandler()
	{
		super(1, new byte[] { 'G', 'I', 'F', '8' }, FirstFormatHandler::load);
	}

	/**
	 * Each image of the stream becomes a frame that decodes from its record; the other blocks are
	 * kept in file order, and the first frame is the active one.
	 */
	private static BaseImage load(OffsetStream stream, LayerSettings options)
	{
		GifBlockReader reader = GifBlockReader.read(stream);
		ObjectTable table = new ObjectTable();
		GifFrame first = null;
		for (Object block : reader.getBlocks())
		{
			if (block instanceof GifBlockReader.FrameRecord)
			{
				GifBlockReader.FrameRecord record = (GifBlockReader.FrameRecord) block;
				GifFrame frame = GifFrame.create(table, record.getLeft(), record.getTop(), record.getWidth(), record.getHeight(), record.getPalette(), record.isPaletteSorted(), record.isInterlaced(), (byte) record.getMinCodeSize());
				frame.setWrappedListener(record);
				if (first == null)
					first = frame;
			}
			else
			{
				table.addBlock((Visitor) block);
			}
		}
		return GifImage.create(reader.getScreen(), table.getBlocks(), reader.getPalette(), reader.hasTrailer(), first);
	}
}
