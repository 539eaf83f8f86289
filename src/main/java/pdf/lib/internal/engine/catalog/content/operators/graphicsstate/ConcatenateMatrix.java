package pdf.lib.internal.engine.catalog.content.operators.graphicsstate;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * cm: concatenate the matrix a b c d e f to the current transformation matrix.
 */
public class ConcatenateMatrix extends ContentOperator
{
	public ConcatenateMatrix()
	{
		super("cm", 6, "concatenate the matrix a b c d e f to the current transformation matrix");
	}
}
