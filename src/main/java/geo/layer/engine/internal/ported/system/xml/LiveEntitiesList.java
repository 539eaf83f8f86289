/*
 * Each time changed() runs, the document's nodeReplacedHandler is rebuilt from this list: one
 * handler calling each listed handler, or null when the list is empty.
 */
package geo.layer.engine.internal.ported.system.xml;

import geo.layer.core.internal.platform.util.LiveList;

/**
 * Handlers told before a value changes (.NET XmlDocument.NodeChanging).
 */
public final class LiveEntitiesList extends LiveList<NodeHandler>
{
	private final StreamDocument document;

	LiveEntitiesList(StreamDocument document)
	{
		this.document = document;
	}

	@Override
	protected void changed()
	{
		document.nodeReplacedHandler = NodeHandler.of(this);
	}
}
