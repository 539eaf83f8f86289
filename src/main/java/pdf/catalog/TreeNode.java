package pdf.catalog;

import pdf.objects.PdfNumber;

/**
 * A node of the page tree: the pages below it, found and changed by page number from 1.
 */
public interface TreeNode extends PageLeaf
{
	PdfNumber getCount();

	PageLeaf getPage(int pageNumber);

	PageLeaf appendPage();

	PageLeaf insertPage(int index);

	boolean removePage(int index);
}
