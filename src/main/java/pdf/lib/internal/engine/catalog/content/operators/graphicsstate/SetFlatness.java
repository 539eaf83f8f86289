/*
 * Takes exactly one operand; attachTo throws InvalidFormatException for any other count, such as
 * zero or two.
 */
package pdf.lib.internal.engine.catalog.content.operators.graphicsstate;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * i: set the flatness tolerance.
 */
public class SetFlatness extends ContentOperator
{
	public SetFlatness()
	{
		super("i", 1, "set the flatness tolerance");
	}
}
