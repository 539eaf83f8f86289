package pdf.library.core.internal.factory;

import pdf.catalog.NameTree;
import pdf.catalog.NameTreeLeaf;
import pdf.library.core.engine.data.IndirectObject;

/**
 * Makes the document objects that the name trees hold.
 */
public final class ObjectFactory
{
	private ObjectFactory()
	{
	}

	/**
	 * The name tree node of the object; every node reads its pairs from Names.
	 */
	public static NameTree createNameTree(IndirectObject context)
	{
		return new NameTreeLeaf(context);
	}
}
