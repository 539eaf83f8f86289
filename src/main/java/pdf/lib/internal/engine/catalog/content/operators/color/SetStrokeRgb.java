package pdf.lib.internal.engine.catalog.content.operators.color;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * RG: set the stroke color in DeviceRGB (r g b).
 */
public class SetStrokeRgb extends ContentOperator
{
	public SetStrokeRgb()
	{
		super("RG", 3, "set the stroke color in DeviceRGB (r g b)");
	}
}
