package pdf.lib.internal.engine.catalog.content.operators.pathpainting;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * b: close, fill (nonzero winding rule) and stroke the path.
 */
public class CloseFillAndStrokePath extends ContentOperator
{
	public CloseFillAndStrokePath()
	{
		super("b", 0, "close, fill (nonzero winding rule) and stroke the path");
	}
}
