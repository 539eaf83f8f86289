package pdf.lib.internal.engine.catalog.content.operators.color;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * K: set the stroke color in DeviceCMYK (c m y k).
 */
public class SetStrokeCmyk extends ContentOperator
{
	public SetStrokeCmyk()
	{
		super("K", 4, "set the stroke color in DeviceCMYK (c m y k)");
	}
}
