package pdf.library.core.internal.factory;

import pdf.catalog.NameTree;
import pdf.catalog.NameTreeLeaf;
import pdf.library.core.engine.data.IndirectObject;
import pdf.library.core.engine.data.PdfDictionaryImpl;
import pdf.objects.PdfObject;
import pdf.objects.PdfReference;

/**
 * Makes the document objects that the name trees hold.
 */
public final class ObjectFactory
{
	private ObjectFactory()
	{
	}

	/**
	 * The name tree node of the object; every node reads its pairs from Names.
	 */
	public static NameTree createNameTree(IndirectObject context)
	{
		return new NameTreeLeaf(context);
	}

	/**
	 * Puts the value into the owner's document as object number and returns its reference.
	 */
	public static IndirectObject createIndirectObject(PdfDictionaryImpl owner, int number, int generation, PdfObject value)
	{
		owner.getRegistrar().put(number, value);
		return new PdfReference(owner.getRegistrar(), number, generation);
	}
}
