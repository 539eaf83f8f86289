package pdf.engine.core.common.factory;

import pdf.catalog.PageTreeNode;
import pdf.document.DocumentInfo;
import pdf.document.ExtendedDocumentInfo;
import pdf.engine.core.document.objects.MutablePdfDictionary;
import pdf.engine.core.document.objects.PdfFile;
import pdf.engine.core.document.objects.PdfIndirectObject;
import pdf.engine.core.document.objects.PdfIndirectObjectImpl;
import pdf.engine.core.document.objects.PdfObject;
import pdf.engine.core.document.runtime.DocumentRoot;
import pdf.engine.core.document.runtime.ObjectRegistry;
import pdf.engine.core.document.structure.PageCollection;
import pdf.objects.PdfIndirectRef;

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

	/**
	 * A new engine document; the engine type is its PDF minor version (1 to 7).
	 */
	public static ObjectRegistry createEngineDocument(int engineType)
	{
		return new ObjectRegistry(engineType);
	}

	/**
	 * The entries of the root's Info dictionary.
	 */
	public static DocumentInfo createDocumentInfo(DocumentRoot root)
	{
		return new ExtendedDocumentInfo(root.getInfo().getObject().asDictionary());
	}

	/**
	 * The pages under the page tree node the reference names.
	 */
	public static PageCollection createPageCollection(PdfIndirectRef pages)
	{
		return new PageCollection(new PageTreeNode(pages));
	}
}
