package pdf.lib.internal.engine.catalog.content.operators.graphicsstate;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * d: set the line dash pattern (dash array and phase).
 */
public class SetDashPattern extends ContentOperator
{
	public SetDashPattern()
	{
		super("d", 2, "set the line dash pattern (dash array and phase)");
	}
}
