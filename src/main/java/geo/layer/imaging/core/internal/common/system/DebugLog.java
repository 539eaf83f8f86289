/*
 * Writes each message as one line to standard error, with no level or prefix.
 */
package geo.layer.imaging.core.internal.common.system;

public final class DebugLog
{
	public static void write(String message)
	{
		System.err.println(message);
	}
}
