/*
 * A static logger that forwards each message to the core DebugLog.write.
 */
package geo.layer.imaging.internal.core.logging;

public final class DebugLog
{
	private DebugLog()
	{
	}

	public static void log(String message)
	{
		geo.layer.imaging.core.internal.common.system.DebugLog.write(message);
	}
}
