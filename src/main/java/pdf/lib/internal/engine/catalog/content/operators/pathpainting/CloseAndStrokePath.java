package pdf.lib.internal.engine.catalog.content.operators.pathpainting;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * s: close and stroke the path.
 */
public class CloseAndStrokePath extends ContentOperator
{
	public CloseAndStrokePath()
	{
		super("s", 0, "close and stroke the path");
	}
}
