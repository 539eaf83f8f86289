package pdf.lib.internal.engine.catalog.content.operators.textpositioning;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * Tm: set the text matrix and text line matrix (a b c d e f).
 */
public class SetTextMatrix extends ContentOperator
{
	public SetTextMatrix()
	{
		super("Tm", 6, "set the text matrix and text line matrix (a b c d e f)");
	}
}
