package pdf.lib.internal.engine.catalog.content.operators.graphicsstate;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * j: set the line join style (0 miter, 1 round, 2 bevel).
 */
public class SetLineJoin extends ContentOperator
{
	public SetLineJoin()
	{
		super("j", 1, "set the line join style (0 miter, 1 round, 2 bevel)");
	}
}
