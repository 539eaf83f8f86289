/*
 * Defines the Ts operator, whose single number raises or lowers the text baseline by that amount.
 */
package pdf.lib.internal.engine.catalog.content.operators.textstate;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * Ts: set the text rise.
 */
public class SetTextRise extends ContentOperator
{
	public SetTextRise()
	{
		super("Ts", 1, "set the text rise");
	}
}
