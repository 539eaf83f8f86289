/*
 * Defines the BT operator, which opens a text object; BT takes no operands, so it passes 0.
 */
package pdf.lib.internal.engine.catalog.content.operators.textobject;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * BT: begin a text object.
 */
public class BeginText extends ContentOperator
{
	public BeginText()
	{
		super("BT", 0, "begin a text object");
	}
}
