package pdf.engine.core.document.objects;

import pdf.objects.ReferenceValue;

/**
 * An indirect object of a file; its value is the object it stands for.
 */
public class PdfIndirectObjectImpl extends ReferenceValue implements PdfIndirectObject
{
	public PdfIndirectObjectImpl(int objectNumber, int generation, pdf.objects.PdfObject object)
	{
		super(null, objectNumber, generation);
		setValue(object);
	}
}
