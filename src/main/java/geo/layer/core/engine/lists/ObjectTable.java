/*
 * Makes the collections ObjectTable available under this package, adding nothing.
 */
package geo.layer.core.engine.lists;

public class ObjectTable<K, V> extends geo.layer.core.engine.collections.ObjectTable<K, V>
{
}
