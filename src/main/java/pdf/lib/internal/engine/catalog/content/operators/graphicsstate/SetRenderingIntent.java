/*
 * One operand, checked by the inherited arity test before the table's objects are appended as
 * operands.
 */
package pdf.lib.internal.engine.catalog.content.operators.graphicsstate;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * ri: set the color rendering intent.
 */
public class SetRenderingIntent extends ContentOperator
{
	public SetRenderingIntent()
	{
		super("ri", 1, "set the color rendering intent");
	}
}
