package geo.layer.engine.internal.ported.system.xml;

import geo.layer.core.internal.platform.util.LiveList;

/**
 * Handlers told after a node is removed (.NET XmlDocument.NodeRemoved).
 */
public final class LiveNotationsList extends LiveList<NodeHandler>
{
	private final StreamDocument document;

	LiveNotationsList(StreamDocument document)
	{
		this.document = document;
	}

	@Override
	protected void changed()
	{
		document.subtreeRemovedHandler = NodeHandler.of(this);
	}
}
