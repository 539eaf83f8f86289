/*
 * Zero-operand operator; attachTo throws InvalidFormatException when any operands are pending, and
 * toString prints just q.
 */
package pdf.lib.internal.engine.catalog.content.operators.graphicsstate;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * q: save the graphics state.
 */
public class SaveGraphicsState extends ContentOperator
{
	public SaveGraphicsState()
	{
		super("q", 0, "save the graphics state");
	}
}
