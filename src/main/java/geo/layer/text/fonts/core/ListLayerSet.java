package geo.layer.text.fonts.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A node set holding a copy of the given nodes.
 */
final class ListLayerSet extends LayerSet
{
	private final List<GraphNode> nodes;

	ListLayerSet(List<GraphNode> nodes)
	{
		this.nodes = new ArrayList<GraphNode>(nodes);
	}

	@Override
	public GraphNode get(int index)
	{
		return nodes.get(index);
	}

	@Override
	public int size()
	{
		return nodes.size();
	}
}
