/*
 * Defines the Tj operator, which shows one string, and gives direct access to that string operand.
 */
package pdf.lib.internal.engine.catalog.content.operators.textshowing;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * Tj: show a string.
 */
public class ShowText extends ContentOperator
{
	public ShowText()
	{
		super("Tj", 1, "show a string");
	}

	public String getText()
	{
		// Tj has a single string operand, so index 0 is always the string to show.
		return text(0);
	}
}
