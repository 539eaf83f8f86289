package pdf.lib.internal.engine.catalog.content.operators.inlineimage;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * EI: end an inline image; the operand is the image data.
 */
public class EndInlineImage extends ContentOperator
{
	public EndInlineImage()
	{
		super("EI", 1, "end an inline image; the operand is the image data");
	}
}
