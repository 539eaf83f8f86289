package pdf.lib.internal.engine.catalog.content.operators.textshowing;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * TJ: show strings from an array, numbers in it moving the next glyph back by thousandths of text space.
 */
public class ShowTextWithPositioning extends ContentOperator
{
	public ShowTextWithPositioning()
	{
		super("TJ", 1, "show strings from an array, numbers in it moving the next glyph back by thousandths of text space");
	}
}
