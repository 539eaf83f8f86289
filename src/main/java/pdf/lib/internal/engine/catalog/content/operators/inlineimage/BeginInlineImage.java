package pdf.lib.internal.engine.catalog.content.operators.inlineimage;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * BI: begin an inline image object.
 */
public class BeginInlineImage extends ContentOperator
{
	public BeginInlineImage()
	{
		super("BI", 0, "begin an inline image object");
	}
}
