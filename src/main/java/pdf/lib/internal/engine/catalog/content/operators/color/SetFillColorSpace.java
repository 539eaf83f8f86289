package pdf.lib.internal.engine.catalog.content.operators.color;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * cs: set the fill color space.
 */
public class SetFillColorSpace extends ContentOperator
{
	public SetFillColorSpace()
	{
		super("cs", 1, "set the fill color space");
	}
}
