/*
 * Accepts exactly one operand; the check counts operands already attached plus those in the table.
 */
package pdf.lib.internal.engine.catalog.content.operators.graphicsstate;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * M: set the miter limit.
 */
public class SetMiterLimit extends ContentOperator
{
	public SetMiterLimit()
	{
		super("M", 1, "set the miter limit");
	}
}
