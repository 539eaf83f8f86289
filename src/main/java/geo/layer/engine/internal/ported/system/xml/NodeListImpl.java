package geo.layer.engine.internal.ported.system.xml;

import geo.layer.core.internal.platform.system.collections.NodeCollector;

/**
 * A fixed list of the nodes a search collected.
 */
final class NodeListImpl extends NodeList
{
	NodeListImpl(NodeCollector nodes)
	{
		for (Object node : nodes)
		{
			add(node);
		}
	}

	@Override
	public AbstractNode item(int index)
	{
		return index >= 0 && index < getCount() ? (AbstractNode) super.item(index) : null;
	}
}
