/*
 * Arity 1: accepts(count) is true only when count equals 1, so one operand is required.
 */
package pdf.lib.internal.engine.catalog.content.operators.graphicsstate;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * w: set the line width.
 */
public class SetLineWidth extends ContentOperator
{
	public SetLineWidth()
	{
		super("w", 1, "set the line width");
	}
}
