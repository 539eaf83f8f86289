package BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists;

/**
 * Adds position-based insert, get, set and remove to ItemCollection.
 */
public interface IndexedList<T> extends ItemCollection<T> {
    void insert(int index, T item);

    default int indexOf(T item) { return indexOf3(item); }

    default T get(int index) { return get2(index); }

    void removeAt(int index);

    void set2(int index, T item);

    default boolean removeItem(T item) { int index = indexOf(item); if (index >= 0) removeAt(index); return index >= 0; }

    /** Adds item at the end (.NET IList.Add; set2 inserts) and gives the new count, as DelegatingList does. */
    default int append(T item) { set2(size(), item); return size(); }

    default T set(int index, T item) { T old = get2(index); insert(index, item); return old; }
}
