/*
 * Each time changed() runs, the document's attributeModifiedHandler is rebuilt from this list: one
 * handler calling each listed handler, or null when the list is empty.
 */
package geo.layer.engine.internal.ported.system.xml;

import geo.layer.core.internal.platform.util.LiveList;

/**
 * Handlers told after a value changes (.NET XmlDocument.NodeChanged).
 */
public final class LiveDoctypesList extends LiveList<NodeHandler>
{
	private final StreamDocument document;

	LiveDoctypesList(StreamDocument document)
	{
		this.document = document;
	}

	@Override
	protected void changed()
	{
		document.attributeModifiedHandler = NodeHandler.of(this);
	}
}
