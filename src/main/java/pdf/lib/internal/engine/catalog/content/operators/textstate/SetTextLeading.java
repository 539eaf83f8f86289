/*
 * Defines the TL operator, whose single number sets the leading that T*, ' and " move down by.
 */
package pdf.lib.internal.engine.catalog.content.operators.textstate;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * TL: set the text leading.
 */
public class SetTextLeading extends ContentOperator
{
	public SetTextLeading()
	{
		super("TL", 1, "set the text leading");
	}
}
