package geo.layer.imaging.metadata;

import java.util.ArrayList;
import java.util.List;

/**
 * The metadata an image writes about its pixel data: a key, a section, a store and nodes.
 */
public class PixelOperation
{
	private final MetadataKey key;
	private final MetadataSection section;
	private final MetadataStore store;
	private final List<MetadataNode> nodes = new ArrayList<MetadataNode>();

	public PixelOperation(MetadataKey key, MetadataSection section, MetadataStore store)
	{
		this.key = key;
		this.section = section;
		this.store = store;
	}

	public List<MetadataNode> getNodes()
	{
		return nodes;
	}

	public void addNode(MetadataNode node)
	{
		nodes.add(node);
	}

	/**
	 * The XMP text of the first packet node, or an empty packet when there is none.
	 */
	public String serialize()
	{
		for (MetadataNode node : nodes)
		{
			if (node instanceof XmpPacket)
				return ((XmpPacket) node).getText();
		}
		return "<?xpacket begin=\"\uFEFF\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?><x:xmpmeta xmlns:x=\"adobe:ns:meta/\"/><?xpacket end=\"w\"?>";
	}
}
