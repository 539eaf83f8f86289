package pdf.lib.internal.engine.catalog.content.operators.color;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * scn: set the fill color, also a pattern name, in the fill color space.
 */
public class SetFillColorExtended extends ContentOperator
{
	public SetFillColorExtended()
	{
		super("scn", -1, "set the fill color, also a pattern name, in the fill color space");
	}
}
