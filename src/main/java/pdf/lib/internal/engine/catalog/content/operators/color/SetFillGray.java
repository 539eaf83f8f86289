package pdf.lib.internal.engine.catalog.content.operators.color;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * g: set the fill color in DeviceGray.
 */
public class SetFillGray extends ContentOperator
{
	public SetFillGray()
	{
		super("g", 1, "set the fill color in DeviceGray");
	}
}
