package geo.layer.runtime.core.lang.collections;

/**
 * An untyped list (.NET IList): read by index, add (returning the new index) and remove by index.
 */
public interface IndexedCollection extends CountedCollection
{
	Object get(int index);

	int addValue(Object value);

	void removeIndex(int index);
}
