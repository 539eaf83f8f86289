package BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists;

/**
 * Adds position-based insert, get, set and remove to ItemCollection.
 */
public interface IndexedList<T> extends ItemCollection<T> {
    void insert(int index, T item);

    int indexOf(T item);

    T get(int index);

    void removeAt(int index);

    void set(int index, T item);
}
