/*
 * No operands are allowed, so toString yields only the operator name, h.
 */
package pdf.lib.internal.engine.catalog.content.operators.pathconstruction;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * h: close the current subpath.
 */
public class ClosePath extends ContentOperator
{
	public ClosePath()
	{
		super("h", 0, "close the current subpath");
	}
}
