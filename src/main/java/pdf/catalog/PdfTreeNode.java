package pdf.catalog;

import pdf.library.core.engine.data.IndirectObject;
import pdf.library.core.engine.data.PdfReaderContext;
import pdf.library.core.internal.system.types.collections.Pair;

/** 
 A node in a tree of key/value pairs.
*/
public interface PdfTreeNode extends TreeNode, TreeElement, IndirectObject
{
	boolean isLeaf();

	PdfTreeNode[] getKids();

	/**
	 * The limits pair holds the lowest and highest keys covered by this node, as in the PDF tree
	 * format.
	 */
	Pair getLimits();


	@Override
	public abstract PdfReaderContext getContext();


	public abstract PdfTreeNode getParent2();
}
