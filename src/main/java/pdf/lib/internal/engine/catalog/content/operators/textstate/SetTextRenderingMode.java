package pdf.lib.internal.engine.catalog.content.operators.textstate;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * Tr: set the text rendering mode (0 fill ... 7 clip).
 */
public class SetTextRenderingMode extends ContentOperator
{
	public SetTextRenderingMode()
	{
		super("Tr", 1, "set the text rendering mode (0 fill ... 7 clip)");
	}
}
