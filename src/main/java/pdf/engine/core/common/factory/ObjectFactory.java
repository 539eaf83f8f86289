package pdf.engine.core.common.factory;

import pdf.engine.core.document.objects.MutablePdfDictionary;
import pdf.engine.core.document.objects.PdfFile;
import pdf.engine.core.document.objects.PdfIndirectObject;
import pdf.engine.core.document.objects.PdfIndirectObjectImpl;
import pdf.engine.core.document.objects.PdfObject;

/**
 * Makes the objects of an engine document.
 */
public final class ObjectFactory
{
	private ObjectFactory()
	{
	}

	/**
	 * An indirect object for object, added to the file's cross-reference table under objectNumber.
	 */
	public static PdfIndirectObject createIndirectObject(PdfFile file, int objectNumber, int generation, PdfObject object)
	{
		PdfIndirectObject indirect = new PdfIndirectObjectImpl(objectNumber, generation, (pdf.objects.PdfObject) object);
		file.getXref().add(indirect);
		return indirect;
	}

	/**
	 * An empty dictionary of the file.
	 */
	public static PdfObject createDictionary(PdfFile file)
	{
		return new MutablePdfDictionary(file);
	}
}
