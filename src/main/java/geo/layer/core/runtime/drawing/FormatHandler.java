package geo.layer.core.runtime.drawing;

/**
 * One image format in the {@link ServiceRegistry}: it recognises a stream by the signature its
 * data starts with and gives the loader for it. A handler without a signature declines every
 * stream.
 */
public abstract class FormatHandler
{
	private final long id;
	private final byte[] signature;
	private final ImageLoader loader;

	protected FormatHandler(long id, byte[] signature, ImageLoader loader)
	{
		this.id = id;
		this.signature = signature;
		this.loader = loader;
	}

	public final long getId()
	{
		return id;
	}

	/**
	 * Reads the stream from its current position; the registry rewinds it before each handler.
	 */
	public boolean canLoad(OffsetStream stream, LayerSettings settings)
	{
		if (signature == null || stream.getLength() - stream.getPosition() < signature.length)
		{
			return false;
		}
		for (byte b : signature)
		{
			if (stream.readByte() != (b & 0xFF))
			{
				return false;
			}
		}
		return true;
	}

	public final ImageLoader getLoader()
	{
		return loader;
	}
}
