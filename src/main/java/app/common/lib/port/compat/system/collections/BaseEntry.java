package app.common.lib.port.compat.system.collections;

/**
 * Base of the entry enumerators (CultureSpec).
 */
public interface BaseEntry<T>
{
}
