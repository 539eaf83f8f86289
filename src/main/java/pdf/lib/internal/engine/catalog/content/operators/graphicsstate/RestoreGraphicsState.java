package pdf.lib.internal.engine.catalog.content.operators.graphicsstate;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * Q: restore the graphics state saved by the matching q.
 */
public class RestoreGraphicsState extends ContentOperator
{
	public RestoreGraphicsState()
	{
		super("Q", 0, "restore the graphics state saved by the matching q");
	}
}
