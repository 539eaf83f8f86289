package geo.layer.runtime.system.core.types;

/**
 * The value-type base under this package's name.
 */
public abstract class CloneableIterator<T> extends geo.layer.runtime.core.lang.system.structs.CloneableIterator<T>
{
}
