package pdf.engine.core.runtime.factory;

import pdf.catalog.PageAttributes;
import pdf.catalog.PageTreeNode;
import pdf.catalog.PdfTreeNode;
import pdf.engine.core.document.objects.PdfContext;
import pdf.engine.core.document.pages.annotations.AnnotationList;
import pdf.library.core.engine.data.PdfDictionaryImpl;
import pdf.objects.DoubleValue;
import pdf.objects.PdfArray;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfIndirectRef;
import pdf.objects.PdfName;
import pdf.objects.NameValue;
import pdf.objects.PdfNumber;

/**
 * Makes the objects of the page tree.
 */
public final class PdfFactory
{
	private PdfFactory()
	{
	}

	/**
	 * An empty dictionary in the owner's document.
	 */
	public static PdfDictionary newDictionary(PdfContext owner)
	{
		return new PdfDictionaryImpl(owner.getObjectStore());
	}

	/**
	 * An empty Kids array in the document's objects.
	 */
	public static PdfArray newKids(PdfContext document)
	{
		return document.getObjectStore().newArray();
	}

	public static PdfName newName(String name)
	{
		return new NameValue(name);
	}

	public static PdfNumber newNumber(int value)
	{
		return new DoubleValue(value);
	}

	/**
	 * The page tree node the reference points to; null for no reference.
	 */
	public static PdfTreeNode toPageNode(PdfIndirectRef ref)
	{
		return ref == null ? null : new PageTreeNode(ref);
	}

	public static PageAttributes newAttributes(PdfTreeNode page)
	{
		return new PageAttributes(page);
	}

	public static AnnotationList newAnnotations(PdfTreeNode page)
	{
		return new AnnotationList(page);
	}
}
