package pdf.lib.internal.engine.catalog.content.operators.markedcontent;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * DP: mark a point with a tag and a property list.
 */
public class DefineMarkedContentPointWithProperties extends ContentOperator
{
	public DefineMarkedContentPointWithProperties()
	{
		super("DP", 2, "mark a point with a tag and a property list");
	}
}
