package geo.layer.text.fonts.core;

/**
 * The code added to an edge set.
 */
public class EdgeEvent
{
	final GraphNode input;

	EdgeEvent(GraphNode input)
	{
		this.input = input;
	}
}
