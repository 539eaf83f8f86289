/*
 * Key-to-value store contract whose resettableIterator casts the result of enumerator() to
 * DictionaryEntry2.
 */
package geo.layer.port.runtime.system.collections;

public interface Dictionary extends ListContract {
	void put(Object item, Object key);
	Object get(Object key);
	boolean contains(Object key);
	default DictionaryEntry2 resettableIterator() { return (DictionaryEntry2) enumerator(); }
}
