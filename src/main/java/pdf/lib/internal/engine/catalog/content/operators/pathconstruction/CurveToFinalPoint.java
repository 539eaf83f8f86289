package pdf.lib.internal.engine.catalog.content.operators.pathconstruction;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * y: append a Bezier curve whose second control point is its end point (x1 y1 x3 y3).
 */
public class CurveToFinalPoint extends ContentOperator
{
	public CurveToFinalPoint()
	{
		super("y", 4, "append a Bezier curve whose second control point is its end point (x1 y1 x3 y3)");
	}
}
