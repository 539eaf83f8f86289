package imaging.engine.core.sdk.internal.runtime.formats;

import geo.layer.core.runtime.drawing.FormatHandler;

// Stands for a format whose image type is not in the build yet, so it declines every stream.
public final class SixteenthFormatHandler extends FormatHandler
{
	public SixteenthFormatHandler()
	{
		super(16, null, null);
	}
}
