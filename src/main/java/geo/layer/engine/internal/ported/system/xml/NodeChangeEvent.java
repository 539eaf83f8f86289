/*
 * Immutable record of one change, passed to NodeHandler.invoke: the node, its parent and value
 * before and after, and the action code.
 */
package geo.layer.engine.internal.ported.system.xml;

/**
 * A document change: action 0 insert, 1 remove, 2 change.
 */
public class NodeChangeEvent
{
	public final AbstractNode node;

	public final AbstractNode oldParent;

	public final AbstractNode newParent;

	public final String oldValue;

	public final String newValue;

	public final int action;

	NodeChangeEvent(AbstractNode node, AbstractNode oldParent, AbstractNode newParent, String oldValue, String newValue, int action)
	{
		this.node = node;
		this.oldParent = oldParent;
		this.newParent = newParent;
		this.oldValue = oldValue;
		this.newValue = newValue;
		this.action = action;
	}
}
