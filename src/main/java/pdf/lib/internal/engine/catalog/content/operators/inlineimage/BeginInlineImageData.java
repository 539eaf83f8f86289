package pdf.lib.internal.engine.catalog.content.operators.inlineimage;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * ID: begin the inline image data; the operands are the image dictionary's key and value pairs.
 */
public class BeginInlineImageData extends ContentOperator
{
	public BeginInlineImageData()
	{
		super("ID", -1, "begin the inline image data; the operands are the image dictionary's key and value pairs");
	}

	@Override
	protected boolean accepts(int count)
	{
		return count % 2 == 0;
	}
}
