package geo.layer.text.fonts.core;

import java.util.AbstractList;

/**
 * A read-only list of nodes.
 */
public abstract class LayerSet extends AbstractList<GraphNode>
{
}
