/*
 * Edge count, a node's weight, and scaling by edge or node count.
 */
package geo.layer.text.fonts.core;

public interface EdgeWeights
{
	long edgeCount();

	double weightOf(GraphNode input);

	double scaleByEdgeCount(double max);

	double scaleByNodeCount(double max);
}
