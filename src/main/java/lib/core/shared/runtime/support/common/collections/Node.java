package lib.core.shared.runtime.support.common.collections;

/**
 * A node of a CircularList: its value, its list and its neighbours. A lone node is its own
 * neighbour on both sides.
 */
public class Node<T>
{
	Node<T> next;
	Node<T> prev;
	private CircularList<T> list;
	private final T value;

	Node(CircularList<T> list, T value)
	{
		this.list = list;
		this.value = value;
		this.next = this;
		this.prev = this;
	}

	/**
	 * Links the new node in between prev and next.
	 */
	Node(CircularList<T> list, T value, Node<T> prev, Node<T> next)
	{
		this.list = list;
		this.value = value;
		this.prev = prev;
		this.next = next;
		prev.next = this;
		next.prev = this;
	}

	public CircularList<T> getList()
	{
		return list;
	}

	public T getValue()
	{
		return value;
	}

	/**
	 * Unlinks the node, joining its neighbours, and leaves it in no list.
	 */
	void detach()
	{
		prev.next = next;
		next.prev = prev;
		next = prev = null;
		list = null;
	}
}
