package geo.layer.imaging.core.internal.system.headers;

/**
 * The fields of a PSD file header that its layers need: the file version (1 for PSD, 2 for the
 * large-document PSB layout, which widens some lengths to 8 bytes) and the channel count.
 */
public class FileHeader
{
	private short version = 1;
	private short channelCount;

	public short getVersion()
	{
		return version;
	}

	public void setVersion(short version)
	{
		this.version = version;
	}

	public short getChannelCount()
	{
		return channelCount;
	}

	public void setChannelCount(short channelCount)
	{
		this.channelCount = channelCount;
	}
}
