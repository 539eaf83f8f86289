/*
 * Defines the S content operator, which strokes the current path; S takes no operands, hence the
 * 0.
 */
package pdf.lib.internal.engine.catalog.content.operators.pathpainting;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * S: stroke the path.
 */
public class StrokePath extends ContentOperator
{
	public StrokePath()
	{
		super("S", 0, "stroke the path");
	}
}
