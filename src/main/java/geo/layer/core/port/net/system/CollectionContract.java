package geo.layer.core.port.net.system;

/**
 * Marks the arrays and their enumerators as copyable (.NET ICloneable).
 */
public interface CollectionContract
{
}
