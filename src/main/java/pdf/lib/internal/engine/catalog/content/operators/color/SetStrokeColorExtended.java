package pdf.lib.internal.engine.catalog.content.operators.color;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * SCN: set the stroke color, also a pattern name, in the stroke color space.
 */
public class SetStrokeColorExtended extends ContentOperator
{
	public SetStrokeColorExtended()
	{
		super("SCN", -1, "set the stroke color, also a pattern name, in the stroke color space");
	}
}
