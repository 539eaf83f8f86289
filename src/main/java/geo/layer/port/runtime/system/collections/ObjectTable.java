/*
 * An ObjectList under another name; it adds no members.
 */
package geo.layer.port.runtime.system.collections;

public class ObjectTable extends ObjectList
{
}
