package geo.layer.imaging.color;

/**
 * An ICC colour profile as stored in the InterColorProfile tag (34675).
 */
public class IccProfile
{
	private final byte[] data;

	public IccProfile(byte[] data)
	{
		this.data = data;
	}
}
