package pdf.lib.internal.engine.catalog.content.operators.color;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * SC: set the stroke color in the stroke color space.
 */
public class SetStrokeColor extends ContentOperator
{
	public SetStrokeColor()
	{
		super("SC", -1, "set the stroke color in the stroke color space");
	}
}
