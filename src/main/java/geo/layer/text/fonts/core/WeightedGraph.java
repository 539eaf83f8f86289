/*
 * A FontSubsetter that also exposes a Graph through getGraph.
 */
package geo.layer.text.fonts.core;

public interface WeightedGraph extends FontSubsetter
{
	Graph getGraph();
}
