/*
 * Holds a document as a list of graph nodes, wrapped in a Source, plus a keyed collection of
 * numbered entries. A LayerItem entry carries its own body of nodes.
 */
package geo.layer.text.fonts.core;

import geo.layer.core.util.common.data.collections.PdfReaderContext;
import java.util.List;

/**
 * Nodes and numbered entries, each entry with its own nodes.
 */
public class LayerDocument
{
	private final Source source;

	private final PdfReaderContext<Integer, LayerEntry> entries = new PdfReaderContext<Integer, LayerEntry>();

	public LayerDocument(List<GraphNode> nodes)
	{
		source = new Source(nodes);
	}

	/**
	 * The return type is Object, so a caller casts to LayerDocument.Source to reach the nodes.
	 */
	public Object getSource()
	{
		return source;
	}

	public PdfReaderContext<Integer, LayerEntry> getEntries()
	{
		return entries;
	}

	public static final class Source
	{
		private final List<GraphNode> nodes;

		/**
		 * Keeps the caller's list itself, not a copy, so later changes to it show through
		 * getNodes.
		 */
		Source(List<GraphNode> nodes)
		{
			this.nodes = nodes;
		}

		public List<GraphNode> getNodes()
		{
			return nodes;
		}
	}

	public abstract static class LayerEntry
	{
	}

	public static final class LayerItem extends LayerEntry
	{
		private final List<GraphNode> body;

		/**
		 * The body list is stored as given, as Source does with its nodes.
		 */
		public LayerItem(List<GraphNode> body)
		{
			this.body = body;
		}

		public List<GraphNode> getBody()
		{
			return body;
		}
	}
}
