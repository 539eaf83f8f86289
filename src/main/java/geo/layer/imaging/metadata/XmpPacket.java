package geo.layer.imaging.metadata;

/**
 * An XMP packet kept as the text it was read from.
 */
public final class XmpPacket extends MetadataNode
{
	private final String text;

	public XmpPacket(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}
}
