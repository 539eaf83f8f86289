package pdf.lib.internal.engine.catalog.content.operators.clipping;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * W: clip to the current path, nonzero winding rule.
 */
public class ClipNonZero extends ContentOperator
{
	public ClipNonZero()
	{
		super("W", 0, "clip to the current path, nonzero winding rule");
	}
}
