package geo.layer.engine.internal.ported.system.xml;

import java.util.List;

/**
 * Handler of a document change (System.Xml XmlNodeChangedEventHandler).
 */
public interface NodeHandler
{
	void invoke(Object sender, NodeChangeEvent event);

	/**
	 * One handler calling each handler of the list in turn, or null for an empty list.
	 */
	static NodeHandler of(List<NodeHandler> handlers)
	{
		return handlers.isEmpty() ? null : (sender, event) ->
		{
			for (NodeHandler handler : handlers)
			{
				handler.invoke(sender, event);
			}
		};
	}
}
