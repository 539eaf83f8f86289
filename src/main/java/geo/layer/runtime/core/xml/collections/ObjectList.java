package geo.layer.runtime.core.xml.collections;

/**
 * The .NET ArrayList of geo.layer.port.runtime.system.collections.
 */
public class ObjectList extends geo.layer.port.runtime.system.collections.ObjectList
{
}
