package pdf.lib.internal.engine.catalog.content.operators.graphicsstate;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * gs: set parameters from a named ExtGState resource.
 */
public class SetGraphicsState extends ContentOperator
{
	public SetGraphicsState()
	{
		super("gs", 1, "set parameters from a named ExtGState resource");
	}
}
