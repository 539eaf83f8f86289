/*
 * Map contract whose entries are Pair items, adding lookup and storage by key and separate
 * collections of its keys and values.
 */
package BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists;

public interface KeyValueMap<TKey, TValue> extends ItemCollection<Pair<TKey, TValue>> {
    TValue get(TKey key);

    void put(TKey key, TValue value);

    ItemCollection<TKey> keys();

    ItemCollection<TValue> values();
}
