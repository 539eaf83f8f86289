package pdf.lib.internal.engine.catalog.content.operators.pathconstruction;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * c: append a cubic Bezier curve with two control points (x1 y1 x2 y2 x3 y3).
 */
public class CurveTo extends ContentOperator
{
	public CurveTo()
	{
		super("c", 6, "append a cubic Bezier curve with two control points (x1 y1 x2 y2 x3 y3)");
	}
}
