package pdf.lib.internal.engine.catalog.content.operators.pathconstruction;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * m: begin a new subpath at x y.
 */
public class MoveTo extends ContentOperator
{
	public MoveTo()
	{
		super("m", 2, "begin a new subpath at x y");
	}
}
