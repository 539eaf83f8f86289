package pdf.engine.core.document.structure;

import pdf.catalog.PageTreeNode;

/**
 * The pages of a document, through the root node of its page tree.
 */
public class PageList
{
	private final PageTreeNode root;

	public PageList(PageTreeNode root)
	{
		this.root = root;
	}

	/**
	 * Appends count new empty pages after the last one.
	 */
	public void addPages(int count)
	{
		for (int i = 0; i < count; i++)
			root.appendPage();
	}
}
