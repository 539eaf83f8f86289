package pdf.lib.internal.engine.catalog.content.operators.textpositioning;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * Td: move to the start of the next line, offset by tx ty.
 */
public class MoveTextPosition extends ContentOperator
{
	public MoveTextPosition()
	{
		super("Td", 2, "move to the start of the next line, offset by tx ty");
	}
}
