package pdf.lib.internal.engine.catalog.content.operators.markedcontent;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * MP: mark a point with a tag.
 */
public class DefineMarkedContentPoint extends ContentOperator
{
	public DefineMarkedContentPoint()
	{
		super("MP", 1, "mark a point with a tag");
	}
}
