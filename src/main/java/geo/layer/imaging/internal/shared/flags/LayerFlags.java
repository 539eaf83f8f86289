package geo.layer.imaging.internal.shared.flags;

/**
 * Switches of the layered images. The legacy mode (system property geo.layer.legacy=true) keeps
 * the older behaviour, in which a tiled image does not report its loading progress.
 */
public final class LayerFlags
{
	private LayerFlags()
	{
	}

	public static boolean isLegacy()
	{
		return Boolean.getBoolean("geo.layer.legacy");
	}
}
