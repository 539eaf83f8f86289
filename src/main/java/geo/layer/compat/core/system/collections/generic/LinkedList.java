package geo.layer.compat.core.system.collections.generic;

/**
 * A doubly linked list closed into a ring by a sentinel node; the first node follows the sentinel
 * and the last precedes it.
 */
public class LinkedList<T>
{
	final LinkedNode<T> sentinel = new LinkedNode<T>(this, null);

	private int count;

	public LinkedNode<T> addLast(T value)
	{
		count++;
		return new LinkedNode<T>(this, value, sentinel.previous, sentinel);
	}

	public LinkedNode<T> getFirst()
	{
		return sentinel.next == sentinel ? null : sentinel.next;
	}

	public void remove(LinkedNode<T> node)
	{
		if (node.getOwner() != this)
			throw new geo.layer.runtime.core.lang.system.exceptions.InvalidOperationException("The LinkedList node does not belong to current LinkedList.");
		node.unlink();
		count--;
	}

	public int size()
	{
		return count;
	}
}
