package geo.layer.imaging.metadata;

/**
 * The name a metadata operation is filed under.
 */
public class MetadataKey
{
	private final String name;

	public MetadataKey(String name)
	{
		this.name = name;
	}
}
