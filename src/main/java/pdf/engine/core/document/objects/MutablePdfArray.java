package pdf.engine.core.document.objects;

import pdf.objects.ArrayValue;

/**
 * An array object of a file.
 */
public class MutablePdfArray extends ArrayValue implements PdfObject
{
	public MutablePdfArray(PdfFile file)
	{
		super(file);
	}
}
