package pdf.lib.internal.engine.catalog.content.operators.color;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * sc: set the fill color in the fill color space.
 */
public class SetFillColor extends ContentOperator
{
	public SetFillColor()
	{
		super("sc", -1, "set the fill color in the fill color space");
	}
}
