package imaging.engine.core.sdk.internal.runtime.formats;

import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.FormatHandler;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.image.tiff.ImageFrame;
import geo.layer.imaging.image.tiff.TiffImage;
import geo.layer.imaging.image.tiff.TiffReader;
import geo.layer.imaging.options.TiffDirectory;

// The TIFF handler: a stream starting "II*\0" (little-endian) or "MM\0*" (big-endian) loads as a
// TiffImage with one frame a page.
public final class SixthFormatHandler extends FormatHandler
{
	public SixthFormatHandler()
	{
		super(6, null, SixthFormatHandler::load);
	}

	@Override
	public boolean canLoad(OffsetStream stream, LayerSettings settings)
	{
		if (stream.getLength() - stream.getPosition() < 4)
			return false;
		int first = stream.readByte();
		int second = stream.readByte();
		int third = stream.readByte();
		int fourth = stream.readByte();
		return first == 'I' && second == 'I' && third == 42 && fourth == 0
			|| first == 'M' && second == 'M' && third == 0 && fourth == 42;
	}

	/**
	 * Reads the whole stream and makes a frame of each directory in the chain.
	 */
	static BaseImage load(OffsetStream stream, LayerSettings options)
	{
		TiffReader reader = new TiffReader(stream.readBytes(0L, stream.getLength()));
		TiffDirectory[] pages = reader.readDirectories();
		ImageFrame[] frames = new ImageFrame[pages.length];
		for (int i = 0; i < pages.length; i++)
			frames[i] = new ImageFrame(reader, pages[i], i);
		return new TiffImage(frames);
	}
}
