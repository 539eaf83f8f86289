package geo.layer.text.fonts.core;

/**
 * An index over a document: all its nodes, and the nodes of each entry.
 */
abstract class LayerIndexBase
{
	final LayerDocument document;

	final LayerConfig globals;

	final LayerListener listener;

	LayerIndexBase(LayerDocument document, LayerConfig globals, LayerListener listener)
	{
		this.document = document;
		this.globals = globals;
		this.listener = listener;
	}

	public abstract LayerSet getNodeIndex();

	public abstract LayerSet getNodeByIndex(int idx);
}
