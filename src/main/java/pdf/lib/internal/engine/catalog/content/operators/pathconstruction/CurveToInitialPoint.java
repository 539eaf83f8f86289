package pdf.lib.internal.engine.catalog.content.operators.pathconstruction;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * v: append a Bezier curve whose first control point is the current point (x2 y2 x3 y3).
 */
public class CurveToInitialPoint extends ContentOperator
{
	public CurveToInitialPoint()
	{
		super("v", 4, "append a Bezier curve whose first control point is the current point (x2 y2 x3 y3)");
	}
}
