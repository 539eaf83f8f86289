package pdf.lib.internal.engine.catalog.content.operators.color;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * CS: set the stroke color space.
 */
public class SetStrokeColorSpace extends ContentOperator
{
	public SetStrokeColorSpace()
	{
		super("CS", 1, "set the stroke color space");
	}
}
