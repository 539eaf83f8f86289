/*
 * Base for edge-weight tables. Per-node weights are looked up by the node's hash code in
 * weightByHash, and edges go into adjacency keyed by the head's index, each holding the tail's
 * index and the weight. Subclasses supply the counts, totals and node-to-index mapping used by
 * these methods.
 */
package geo.layer.text.fonts.core;

import geo.layer.core.util.common.data.collections.PdfReaderContext;

public abstract class AbstractEdgeWeights implements EdgeWeights {

	private boolean directed;

	 PdfReaderContext<Integer, WeightEntry> weightByHash = new PdfReaderContext<Integer, WeightEntry>();

	 EdgeMap adjacency = new EdgeMap();

	AbstractEdgeWeights() {
	}

	@Override
	public abstract long edgeCount();

	public abstract double totalWeight();

	public abstract double maxWeight();

	abstract int indexOf(GraphNode input);

	@Override
	public double weightOf(GraphNode input) {

		final int hash = input.hashCode();

		// A node whose hash is absent weighs 0, and nodes with equal hash codes share one entry.
		if (weightByHash.containsKey(hash))
			return ((WeightEntry) weightByHash.get(hash)).weight;

		return 0;
	}

	@Override
	public double scaleByEdgeCount(double max) {
		// The mask reads the low 32 bits of the count as unsigned; total 12.0 over 4 edges with
		// max 2 gives 6.0, and a count of 0 yields infinity or NaN.
		return totalWeight() / (edgeCount() & 0xFFFFFFFFL) * max;
	}

	@Override
	public double scaleByNodeCount(double max) {
		return maxWeight() / (edgeCount() & 0xFFFFFFFFL) * max;
	}

	public void setDirected(boolean directed) {
		this.directed = directed;
	}

	final void addWeightedEdge(GraphNode head, GraphNode tail, double weight) {

		EdgeRecord entry = new EdgeRecord();

		entry.node = indexOf(tail);
		entry.weight = weight;

		adjacency.put(indexOf(head), entry);
	}

}
