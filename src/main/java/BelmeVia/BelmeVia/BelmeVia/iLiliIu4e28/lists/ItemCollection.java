/*
 * Collection contract on top of Enumerable in which only size and removeItem must be implemented.
 * The other methods build on iteration: clear and copyToArray walk the items, and addItem throws
 * NotSupportedException unless an implementer overrides it.
 */
package BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists;

public interface ItemCollection<T> extends Enumerable<T> {
    default void addItem(T item) { throw new geo.layer.core.port.net.system.NotSupportedException(); }

    /**
     * The items are first copied into a separate list so that removing them does not change the
     * sequence that is still being iterated.
     */
    default void clear() { java.util.List<T> items = new java.util.ArrayList<>(); forEach(items::add); items.forEach(this::removeItem); }

    int size();

    default void copyToArray(T[] array, int index) { for (T item : this) array[index++] = item; }

    boolean removeItem(T item);
}
