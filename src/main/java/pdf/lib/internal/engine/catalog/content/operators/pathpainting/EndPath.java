package pdf.lib.internal.engine.catalog.content.operators.pathpainting;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * n: end the path without filling or stroking it.
 */
public class EndPath extends ContentOperator
{
	public EndPath()
	{
		super("n", 0, "end the path without filling or stroking it");
	}
}
