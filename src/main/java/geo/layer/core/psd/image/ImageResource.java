package geo.layer.core.psd.image;

/**
 * One image resource block: its id (1039 the ICC profile, 1060 the XMP metadata, ...), its name
 * and its data.
 */
public class ImageResource
{
	private final int id;
	private final String name;
	private final byte[] data;

	public ImageResource(int id, String name, byte[] data)
	{
		this.id = id;
		this.name = name;
		this.data = data;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public byte[] getRawData()
	{
		return data;
	}
}
