package pdf.lib.internal.engine.catalog.content.operators.clipping;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * W*: clip to the current path, even-odd rule.
 */
public class ClipEvenOdd extends ContentOperator
{
	public ClipEvenOdd()
	{
		super("W*", 0, "clip to the current path, even-odd rule");
	}
}
