package geo.layer.xml.dom.core.common.collections;

/**
 * The .NET ArrayList of geo.layer.port.runtime.system.collections.
 */
public class ObjectTable extends geo.layer.port.runtime.system.collections.ObjectList
{
}
