package pdf.lib.internal.engine.catalog.content.operators.pathpainting;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * f: fill the path, nonzero winding rule.
 */
public class FillPath extends ContentOperator
{
	public FillPath()
	{
		super("f", 0, "fill the path, nonzero winding rule");
	}
}
