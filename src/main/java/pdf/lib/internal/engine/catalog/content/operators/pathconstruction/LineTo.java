package pdf.lib.internal.engine.catalog.content.operators.pathconstruction;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * l: append a straight line to x y.
 */
public class LineTo extends ContentOperator
{
	public LineTo()
	{
		super("l", 2, "append a straight line to x y");
	}
}
