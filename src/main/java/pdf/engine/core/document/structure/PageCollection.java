package pdf.engine.core.document.structure;

import pdf.catalog.PageTreeNode;

/**
 * The page list a document facade hands out.
 */
public class PageCollection extends PageList
{
	public PageCollection(PageTreeNode root)
	{
		super(root);
	}
}
