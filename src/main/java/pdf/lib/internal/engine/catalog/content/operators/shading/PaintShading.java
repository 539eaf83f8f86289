package pdf.lib.internal.engine.catalog.content.operators.shading;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * sh: paint the area with a named shading.
 */
public class PaintShading extends ContentOperator
{
	public PaintShading()
	{
		super("sh", 1, "paint the area with a named shading");
	}
}
