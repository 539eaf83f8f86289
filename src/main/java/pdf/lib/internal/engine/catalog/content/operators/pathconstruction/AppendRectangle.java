package pdf.lib.internal.engine.catalog.content.operators.pathconstruction;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * re: append a rectangle (x y width height) as a closed subpath.
 */
public class AppendRectangle extends ContentOperator
{
	public AppendRectangle()
	{
		super("re", 4, "append a rectangle (x y width height) as a closed subpath");
	}
}
