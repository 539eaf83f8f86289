/*
 * Abstract subclass of the runtime CloneableIterator that adds no members.
 */
package geo.layer.platform.internal.core.base;

public abstract class CloneableIterator<T> extends geo.layer.runtime.core.lang.system.structs.CloneableIterator<T>
{
}
