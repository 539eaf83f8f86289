package pdf.lib.internal.engine.catalog.content.operators.textstate;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * Tz: set the horizontal scaling in percent.
 */
public class SetHorizontalScaling extends ContentOperator
{
	public SetHorizontalScaling()
	{
		super("Tz", 1, "set the horizontal scaling in percent");
	}
}
