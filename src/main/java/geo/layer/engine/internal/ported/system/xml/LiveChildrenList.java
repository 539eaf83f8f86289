package geo.layer.engine.internal.ported.system.xml;

import geo.layer.core.internal.platform.util.LiveList;

/**
 * Handlers told before a node is removed (.NET XmlDocument.NodeRemoving).
 */
public final class LiveChildrenList extends LiveList<NodeHandler>
{
	private final StreamDocument document;

	LiveChildrenList(StreamDocument document)
	{
		this.document = document;
	}

	@Override
	protected void changed()
	{
		document.nodeRemovedHandler = NodeHandler.of(this);
	}
}
