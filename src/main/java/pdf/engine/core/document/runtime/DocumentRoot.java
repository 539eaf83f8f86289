package pdf.engine.core.document.runtime;

import pdf.catalog.Catalog;
import pdf.catalog.ContentPage;
import pdf.catalog.PageTreeNode;
import pdf.document2.DocumentView;
import pdf.engine.core.common.system.ops.ByteOps;
import pdf.engine.core.document.objects.PdfIndirectObject;
import pdf.engine.core.document.objects.XrefTable;
import pdf.library.core.engine.data.PdfContext;
import pdf.library.core.engine.data.PdfDictionaryImpl;
import pdf.objects.ArrayValue;
import pdf.objects.DoubleValue;
import pdf.objects.NameValue;
import pdf.objects.PdfObject;
import pdf.objects.PdfReference;
import pdf.objects.PdfStream;
import pdf.objects.PdfStringContext;

/**
 * The root of an engine document: its catalog with the page tree, the Info entry of the trailer,
 * and the modified flag, which a new document has and a save clears.
 */
public class DocumentRoot
{
	private final PdfContext objects;

	private final DocumentView view;

	private final XrefTable xref;

	private final Catalog catalog;

	private boolean modified = true;

	/**
	 * Makes the catalog (object 1, the trailer's Root) and an empty page tree whose pages inherit
	 * a Letter MediaBox and empty Resources.
	 */
	DocumentRoot(PdfContext objects, DocumentView view, XrefTable xref)
	{
		this.objects = objects;
		this.view = view;
		this.xref = xref;
		PdfDictionaryImpl dictionary = new PdfDictionaryImpl(objects);
		dictionary.put("Type", new NameValue("Catalog"));
		int number = objects.newRef();
		objects.put(number, dictionary);
		catalog = new Catalog(new PdfReference(objects, number, 0));
		PageTreeNode pages = new PageTreeNode((pdf.engine.core.document.objects.PdfContext) catalog);
		ArrayValue mediaBox = objects.newArray();
		for (double value : new double[] { 0, 0, 612, 792 })
			mediaBox.add(new DoubleValue(value));
		pages.asDictionary().put("MediaBox", mediaBox);
		pages.asDictionary().put("Resources", new PdfDictionaryImpl(objects));
		dictionary.put("Pages", pages.getIndirectRef());
	}

	/**
	 * The Info entry of the trailer, or null when there is none.
	 */
	public PdfIndirectObject getInfo()
	{
		return ByteOps.safeCast(view.getInfo(), PdfIndirectObject.class);
	}

	public void setInfo(PdfIndirectObject info)
	{
		view.setInfo((PdfStringContext) info);
	}

	public XrefTable getXref()
	{
		return xref;
	}

	public ContentPage getCatalog()
	{
		return catalog;
	}

	/**
	 * Whether any stream of the document is stored filtered.
	 */
	public boolean isCompressed()
	{
		for (int n = 1; n < objects.getNextObjectId(); n++)
		{
			PdfObject object = objects.get(n);
			if (object instanceof PdfStream && object.asDictionary().hasKey("Filter"))
				return true;
		}
		return false;
	}

	public boolean isModified()
	{
		return modified;
	}

	public void setModified(boolean modified)
	{
		this.modified = modified;
	}
}
