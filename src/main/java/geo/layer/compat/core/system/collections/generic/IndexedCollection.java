package geo.layer.compat.core.system.collections.generic;

/**
 * A list read and written by index (.NET IList&lt;T&gt;).
 */
public interface IndexedCollection<T> extends Collection2<T>
{
	Object getElement(int index);

	void appendElement(Object value);

	void insertAt(int index, Object value);

	Enumerator<T> listEnumerator();

	default java.util.Iterator<T> iterate()
	{
		return iterator();
	}

	default Enumerator<T> elements()
	{
		return listEnumerator();
	}
}
