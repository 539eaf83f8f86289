package pdf.lib.internal.engine.catalog.content.operators.pathpainting;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * F: fill the path, nonzero winding rule (old form of f).
 */
public class FillPathCompatible extends ContentOperator
{
	public FillPathCompatible()
	{
		super("F", 0, "fill the path, nonzero winding rule (old form of f)");
	}
}
