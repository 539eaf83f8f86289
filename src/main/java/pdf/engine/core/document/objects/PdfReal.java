package pdf.engine.core.document.objects;

import pdf.objects.DoubleValue;

/**
 * A real number of the engine document.
 */
public class PdfReal extends DoubleValue implements PdfObject
{
	public PdfReal(double value)
	{
		super(value);
	}
}
