/*
 * Read-only view over a LayerDocument. The node list is wrapped once at construction, and
 * per-index layer sets are built lazily from the document's entries, then cached by index.
 */
package geo.layer.text.fonts.core;

import geo.layer.core.util.common.data.collections.PdfReaderContext;

final class EdgeIndexView extends LayerIndexBase {

	private LayerSet nodes;

	private
	 PdfReaderContext<Integer, LayerDocument.LayerEntry> sourceMap
	= null;

	private
	 PdfReaderContext<Integer, LayerSet> cachedIndex;

	public EdgeIndexView(LayerDocument source, LayerConfig globals,
			LayerListener listener) {

		super(null, globals, listener);

		nodes = new ListLayerSet(
				((LayerDocument.Source) source.getSource()).getNodes());

		// The cache is created with the entry count, since it holds at most one set per entry.
		cachedIndex = new PdfReaderContext<Integer, LayerSet>(source.getEntries()
				.size());

		sourceMap = source.getEntries();

	}

	@Override
	public final LayerSet getNodeIndex() {
		return nodes;
	}

	@Override
	public final LayerSet getNodeByIndex(int idx) {

		// A cached set is returned as is, so repeated calls for one index get the same instance.
		if (cachedIndex.containsKey(idx))
			return (LayerSet) cachedIndex.get(idx);

		ListLayerSet index = null;
		// An index the document lacks returns null and is not cached, so it is looked up again on
		// every call.
		if (sourceMap.containsKey(idx)) {

			LayerDocument.LayerItem src = (LayerDocument.LayerItem) sourceMap.get(idx);

			index = new ListLayerSet(src
					.getBody());

			cachedIndex.put(idx, index);
		}

		return index;
	}

}
