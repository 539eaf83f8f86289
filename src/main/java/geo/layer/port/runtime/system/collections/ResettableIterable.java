/*
 * Iterable whose default resettableIterator casts iterator(), so that iterator must implement
 * ResettableIterator.
 */
package geo.layer.port.runtime.system.collections;

public interface ResettableIterable<T> extends Iterable<T> {
	default ResettableIterator<T> resettableIterator() { return (ResettableIterator<T>) iterator(); }
}
