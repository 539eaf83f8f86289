/*
 * Resettable iterator over dictionary items that also exposes the current key, value and entry.
 */
package geo.layer.port.runtime.system.collections;

public   interface DictionaryEntry2<T> extends ResettableIterator<T>
{
    public    Object getKey();

    public    Object getValue();
    public    DictionaryEntry getEnumerator();
}
