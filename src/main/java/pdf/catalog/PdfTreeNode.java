package pdf.catalog;

import pdf.library.core.engine.data.IndirectObject;
import pdf.library.core.engine.data.PdfReaderContext;
import geo.layer.port.runtime.system.collections.IList;

/** 
 A node in a tree of key/value pairs.
*/
public interface PdfTreeNode extends TreeNode, TreeElement, IndirectObject
{
	boolean isLeaf();

	PdfTreeNode[] getKids();

	/**
	 * The kid nodes, in Kids order.
	 */
	IList getLimits();


	@Override
	public abstract PdfReaderContext getContext();


	public abstract PdfTreeNode getParent2();
}
