package geo.layer.core.runtime.drawing;

import java.util.HashMap;
import java.util.Map;

/**
 * The creator of each format, found by the class of the options naming the format. Each format's
 * image type registers its creator.
 */
public final class ImageCreators
{
	private static final Map<Class<?>, ImageCreator> CREATORS = new HashMap<>();

	public static synchronized void register(Class<? extends ImageOptions> options, ImageCreator creator)
	{
		CREATORS.put(options, creator);
	}

	/**
	 * Null when no format's creator takes these options.
	 */
	public static synchronized ImageCreator find(ImageOptions options)
	{
		return CREATORS.get(options.getClass());
	}
}
