package imaging.engine.core.sdk.internal.runtime.formats;

import geo.layer.base.drawing.formats.cdr.document.Document;
import geo.layer.base.drawing.io.MemoryByteSource;
import geo.layer.core.runtime.drawing.FormatHandler;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.core.document.MultiPageImage;

// The CDR handler: a RIFF "CDR" file, or a ZIP holding one, loads as a MultiPageImage.
public final class SeventhFormatHandler extends FormatHandler
{
	public SeventhFormatHandler()
	{
		super(7, null, (stream, settings) -> new MultiPageImage(new MemoryByteSource(stream.toByteArray()), settings));
	}

	/**
	 * Only a stream starting "RIFF" or "PK\3\4" is read whole and checked for a CDR header.
	 */
	@Override
	public boolean canLoad(OffsetStream stream, LayerSettings settings)
	{
		if (stream.getLength() - stream.getPosition() < 12)
		{
			return false;
		}
		int b0 = stream.readByte(), b1 = stream.readByte();
		boolean riff = b0 == 'R' && b1 == 'I' && stream.readByte() == 'F' && stream.readByte() == 'F';
		boolean zip = !riff && b0 == 'P' && b1 == 'K' && stream.readByte() == 3 && stream.readByte() == 4;
		return (riff || zip) && Document.isValidDocument(new MemoryByteSource(stream.toByteArray()));
	}
}
