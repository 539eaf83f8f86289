package platform.lang.system.collections;

/**
 * The .NET ArrayList under the platform name.
 */
public class ObjectList extends geo.layer.port.runtime.system.collections.ObjectList
{
}
