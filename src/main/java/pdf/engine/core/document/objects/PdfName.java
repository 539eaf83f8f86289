package pdf.engine.core.document.objects;

import pdf.objects.NameValue;

/**
 * A name object of the engine document, such as /Type.
 */
public class PdfName extends NameValue implements PdfObject
{
	public PdfName(String name)
	{
		super(name);
	}
}
