package pdf.lib.internal.engine.catalog.content.operators.textpositioning;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * T*: move to the start of the next line.
 */
public class MoveToNextLine extends ContentOperator
{
	public MoveToNextLine()
	{
		super("T*", 0, "move to the start of the next line");
	}
}
