package imaging.engine.core.sdk.internal.runtime.formats;

import geo.layer.core.runtime.drawing.FormatHandler;

// Stands for a format whose image type is not in the build yet, so it declines every stream.
public final class SecondFormatHandler extends FormatHandler
{
	public SecondFormatHandler()
	{
		super(2, null, null);
	}
}
