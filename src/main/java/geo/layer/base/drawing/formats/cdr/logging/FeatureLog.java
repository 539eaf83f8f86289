package geo.layer.base.drawing.formats.cdr.logging;

import java.util.logging.Logger;

/**
 * Notes a drawing feature the reader meets but does not read.
 */
public final class FeatureLog
{
	private static final Logger LOG = Logger.getLogger("cdr");

	private FeatureLog()
	{
	}

	public static void warn(String feature)
	{
		LOG.warning("not supported: " + feature);
	}
}
