package geo.layer.text.fonts.core;

/**
 * An edge as stored under its head node: the tail node's index and the weight.
 */
final class EdgeRecord
{
	int node;

	double weight;
}
