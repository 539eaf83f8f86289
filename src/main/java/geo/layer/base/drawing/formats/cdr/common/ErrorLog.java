package geo.layer.base.drawing.formats.cdr.common;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs a failure met while reading a drawing before it is passed on.
 */
public final class ErrorLog
{
	private static final Logger LOG = Logger.getLogger("cdr");

	private ErrorLog()
	{
	}

	public static void record(Throwable error)
	{
		LOG.log(Level.WARNING, "reading failed", error);
	}
}
