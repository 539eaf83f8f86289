package pdf.lib.internal.engine.catalog.content.operators.color;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * G: set the stroke color in DeviceGray.
 */
public class SetStrokeGray extends ContentOperator
{
	public SetStrokeGray()
	{
		super("G", 1, "set the stroke color in DeviceGray");
	}
}
