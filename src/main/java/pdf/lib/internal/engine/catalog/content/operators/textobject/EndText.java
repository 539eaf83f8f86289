/*
 * Defines the ET operator, which closes the text object that BT opened; ET takes no operands.
 */
package pdf.lib.internal.engine.catalog.content.operators.textobject;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * ET: end a text object.
 */
public class EndText extends ContentOperator
{
	public EndText()
	{
		super("ET", 0, "end a text object");
	}
}
