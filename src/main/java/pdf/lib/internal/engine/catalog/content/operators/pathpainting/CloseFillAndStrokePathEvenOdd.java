package pdf.lib.internal.engine.catalog.content.operators.pathpainting;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * b*: close, fill (even-odd rule) and stroke the path.
 */
public class CloseFillAndStrokePathEvenOdd extends ContentOperator
{
	public CloseFillAndStrokePathEvenOdd()
	{
		super("b*", 0, "close, fill (even-odd rule) and stroke the path");
	}
}
