package pdf.lib.internal.engine.catalog.content.operators.pathpainting;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * B*: fill (even-odd rule) and stroke the path.
 */
public class FillAndStrokePathEvenOdd extends ContentOperator
{
	public FillAndStrokePathEvenOdd()
	{
		super("B*", 0, "fill (even-odd rule) and stroke the path");
	}
}
