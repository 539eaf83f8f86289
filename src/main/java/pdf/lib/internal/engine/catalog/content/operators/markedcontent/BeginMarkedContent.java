package pdf.lib.internal.engine.catalog.content.operators.markedcontent;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * BMC: begin a marked-content sequence with a tag.
 */
public class BeginMarkedContent extends ContentOperator
{
	public BeginMarkedContent()
	{
		super("BMC", 1, "begin a marked-content sequence with a tag");
	}
}
