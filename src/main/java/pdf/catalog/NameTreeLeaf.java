/*
 * Concrete name tree node that reads its pairs from the Names array and wraps each kid as a name
 * tree through ObjectFactory.
 */
package pdf.catalog;

import pdf.library.core.engine.data.IndirectObject;
import pdf.library.core.internal.factory.ObjectFactory;

public class NameTreeLeaf extends NameTreeNode
{
	public NameTreeLeaf(IndirectObject context)
	{
		super(context);
	}

	@Override
	protected final String getNamesKey()
	{
		return "Names";
	}

	@Override
	protected final NameTree wrapEntry(IndirectObject context)
	{
		return ObjectFactory.createNameTree(context);
	}
}
