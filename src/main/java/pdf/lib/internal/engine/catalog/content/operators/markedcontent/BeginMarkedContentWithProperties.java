package pdf.lib.internal.engine.catalog.content.operators.markedcontent;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * BDC: begin a marked-content sequence with a tag and a property list.
 */
public class BeginMarkedContentWithProperties extends ContentOperator
{
	public BeginMarkedContentWithProperties()
	{
		super("BDC", 2, "begin a marked-content sequence with a tag and a property list");
	}
}
