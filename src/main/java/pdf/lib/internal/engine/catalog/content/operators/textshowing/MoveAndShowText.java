package pdf.lib.internal.engine.catalog.content.operators.textshowing;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * ': move to the next line and show a string.
 */
public class MoveAndShowText extends ContentOperator
{
	public MoveAndShowText()
	{
		super("'", 1, "move to the next line and show a string");
	}
}
