package BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists;

/**
 * Base contract that the map and indexed list interfaces extend.
 */
public interface ItemCollection<T> extends Enumerable<T> {
    void addItem(T item);

    void clear();

    int size();

    void copyToArray(T[] array, int index);

    boolean removeItem(T item);
}
