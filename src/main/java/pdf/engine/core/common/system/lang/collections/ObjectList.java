package pdf.engine.core.common.system.lang.collections;

/**
 * The .NET ArrayList under the engine's name.
 */
public class ObjectList extends geo.layer.port.runtime.system.collections.ObjectList
{
	/**
	 * The capacity is a sizing hint only; the list grows past it.
	 */
	public ObjectList(int capacity)
	{
	}
}
