package geo.layer.port.runtime.system;

/**
 * Marks the collections and their enumerators as copyable (.NET ICloneable).
 */
public interface CopyableCollection
{
}
