package pdf.lib.internal.engine.catalog.content.operators.graphicsstate;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * J: set the line cap style (0 butt, 1 round, 2 square).
 */
public class SetLineCap extends ContentOperator
{
	public SetLineCap()
	{
		super("J", 1, "set the line cap style (0 butt, 1 round, 2 square)");
	}
}
