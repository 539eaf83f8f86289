package imaging.engine.core.sdk.internal.runtime.formats;

import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.FormatHandler;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.script.ScriptLayer;

// The WMF handler: a placeable WMF (key D7 CD C6 9A) or a standard WMF header (type 1 or 2,
// header size 9 words) loads as a ScriptLayer.
public final class ThirdFormatHandler extends FormatHandler
{
	public ThirdFormatHandler()
	{
		super(3, null, ThirdFormatHandler::load);
	}

	@Override
	public boolean canLoad(OffsetStream stream, LayerSettings settings)
	{
		if (stream.getLength() - stream.getPosition() < 4)
		{
			return false;
		}
		int b0 = stream.readByte(), b1 = stream.readByte(), b2 = stream.readByte(), b3 = stream.readByte();
		if (b0 == 0xD7 && b1 == 0xCD && b2 == 0xC6 && b3 == 0x9A)
		{
			return true;
		}
		int type = b0 | b1 << 8;
		return (type == 1 || type == 2) && (b2 | b3 << 8) == 9;
	}

	/**
	 * The records are read at once, so a damaged file fails here rather than when drawn.
	 */
	private static BaseImage load(OffsetStream stream, LayerSettings settings)
	{
		ScriptLayer layer = new ScriptLayer();
		layer.setBackingStream(stream);
		layer.commitPosition();
		return layer;
	}
}
