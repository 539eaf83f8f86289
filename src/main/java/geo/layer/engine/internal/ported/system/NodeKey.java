/*
 * Value type that matches nodes by name alone: two keys are equal when their names are equal, two
 * null names included, and the hash follows the name.
 */
package geo.layer.engine.internal.ported.system;

import geo.layer.core.port.net.system.ValueBase;

import java.util.Objects;

/**
 * Value struct naming a node for matching; the default value is EMPTY.
 */
public class NodeKey extends ValueBase<NodeKey>
{
	/**
	 * Shared default key whose name is null, so it equals every key whose name was never set.
	 */
	public static final NodeKey EMPTY = new NodeKey();

	private String name;

	@Override
	public NodeKey duplicate()
	{
		return (NodeKey) memberwiseClone();
	}

	public void copyTo(NodeKey target)
	{
		cloneTo(target);
	}

	public static boolean same(NodeKey a, NodeKey b)
	{
		// Objects.equals makes two null keys the same and a null key differ from any key.
		return Objects.equals(a, b);
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof NodeKey && Objects.equals(name, ((NodeKey) other).name);
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(name);
	}
}
