package geo.layer.engine.internal.ported.system.xml;

import geo.layer.core.internal.platform.util.LiveList;

/**
 * Handlers told before a node is inserted (.NET XmlDocument.NodeInserting).
 */
public final class LiveElementsList extends LiveList<NodeHandler>
{
	private final StreamDocument document;

	LiveElementsList(StreamDocument document)
	{
		this.document = document;
	}

	@Override
	protected void changed()
	{
		document.nodeRenamedHandler = NodeHandler.of(this);
	}
}
