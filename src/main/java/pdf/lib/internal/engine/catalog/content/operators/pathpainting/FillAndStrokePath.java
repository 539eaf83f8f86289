package pdf.lib.internal.engine.catalog.content.operators.pathpainting;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * B: fill (nonzero winding rule) and stroke the path.
 */
public class FillAndStrokePath extends ContentOperator
{
	public FillAndStrokePath()
	{
		super("B", 0, "fill (nonzero winding rule) and stroke the path");
	}
}
