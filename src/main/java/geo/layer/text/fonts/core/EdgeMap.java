package geo.layer.text.fonts.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adjacency lists: the edges leaving each node index.
 */
final class EdgeMap
{
	private final HashMap<Integer, List<EdgeRecord>> edges = new HashMap<Integer, List<EdgeRecord>>();

	void put(int head, EdgeRecord edge)
	{
		edges.computeIfAbsent(head, k -> new ArrayList<EdgeRecord>()).add(edge);
	}
}
