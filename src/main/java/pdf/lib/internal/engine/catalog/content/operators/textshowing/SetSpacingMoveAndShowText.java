package pdf.lib.internal.engine.catalog.content.operators.textshowing;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * ": set word and character spacing, move to the next line and show a string.
 */
public class SetSpacingMoveAndShowText extends ContentOperator
{
	public SetSpacingMoveAndShowText()
	{
		super("\"", 3, "set word and character spacing, move to the next line and show a string");
	}
}
