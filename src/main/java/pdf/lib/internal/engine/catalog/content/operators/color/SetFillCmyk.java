package pdf.lib.internal.engine.catalog.content.operators.color;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * k: set the fill color in DeviceCMYK (c m y k).
 */
public class SetFillCmyk extends ContentOperator
{
	public SetFillCmyk()
	{
		super("k", 4, "set the fill color in DeviceCMYK (c m y k)");
	}
}
