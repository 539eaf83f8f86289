package pdf.lib.internal.engine.catalog.content.operators.color;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * rg: set the fill color in DeviceRGB (r g b).
 */
public class SetFillRgb extends ContentOperator
{
	public SetFillRgb()
	{
		super("rg", 3, "set the fill color in DeviceRGB (r g b)");
	}
}
