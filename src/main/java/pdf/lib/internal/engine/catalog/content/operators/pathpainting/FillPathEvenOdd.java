package pdf.lib.internal.engine.catalog.content.operators.pathpainting;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * f*: fill the path, even-odd rule.
 */
public class FillPathEvenOdd extends ContentOperator
{
	public FillPathEvenOdd()
	{
		super("f*", 0, "fill the path, even-odd rule");
	}
}
