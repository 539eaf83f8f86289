package pdf.catalog;

import pdf.objects.PdfIndirectRef;

/**
 * A document's page tree, over the reference to its root Pages node.
 */
public class PageTree
{
	private final PdfIndirectRef node;

	public PageTree(PdfIndirectRef node)
	{
		this.node = node;
	}

	/**
	 * The Count entry of the root node: the number of pages.
	 */
	public int getCount()
	{
		return node.getObject().asDictionary().getEntry("Count").asNumber().intValue();
	}
}
