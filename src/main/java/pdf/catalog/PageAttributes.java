package pdf.catalog;

import pdf.objects.PdfObject;

/**
 * The attributes a page inherits: a key missing from the page is looked up in its ancestors.
 */
public class PageAttributes
{
	private final PdfTreeNode page;

	public PageAttributes(PdfTreeNode page)
	{
		this.page = page;
	}

	private PdfObject inherited(String key)
	{
		for (PdfTreeNode node = page; node != null; node = node.getParent2())
		{
			if (node.asDictionary().hasKey(key))
			{
				return node.asDictionary().getEntry(key);
			}
		}
		return null;
	}

	public PdfObject getMediaBox()
	{
		return inherited("MediaBox");
	}

	public PdfObject getResources()
	{
		return inherited("Resources");
	}
}
