package geo.layer.engine.internal.ported.system.xml;

import geo.layer.core.internal.platform.util.LiveList;

/**
 * Handlers told after a node is inserted (.NET XmlDocument.NodeInserted).
 */
public final class LiveAttributesList extends LiveList<NodeHandler>
{
	private final StreamDocument document;

	LiveAttributesList(StreamDocument document)
	{
		this.document = document;
	}

	@Override
	protected void changed()
	{
		document.nodeInsertedHandler = NodeHandler.of(this);
	}
}
