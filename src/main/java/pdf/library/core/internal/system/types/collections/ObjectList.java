package pdf.library.core.internal.system.types.collections;

/**
 * The growable object list (.NET ArrayList) that holds the items of a PDF array of an in-memory
 * document.
 */
public class ObjectList extends system.runtime.lang.collections.ObjectTable
{
	public void removeAt(int index)
	{
		remove(index);
	}
}
