package geo.layer.core.runtime.drawing;

import java.util.HashMap;
import java.util.Map;

/**
 * The exporter of each format, found by the class of the options naming the format. Each format's
 * encoder registers its exporter.
 */
public final class ImageExporters
{
	private static final Map<Class<?>, ImageExporter> EXPORTERS = new HashMap<>();

	public static synchronized void register(Class<? extends ImageOptions> options, ImageExporter exporter)
	{
		EXPORTERS.put(options, exporter);
	}

	/**
	 * Null when no format's exporter takes these options; any image can be exported.
	 */
	public static synchronized ImageExporter find(BaseImage image, ImageOptions options)
	{
		return EXPORTERS.get(options.getClass());
	}
}
