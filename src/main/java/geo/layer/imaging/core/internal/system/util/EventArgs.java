package geo.layer.imaging.core.internal.system.util;

/**
 * The data of an event that carries nothing but the fact that it happened.
 */
public class EventArgs
{
	public static final EventArgs EMPTY = new EventArgs();
}
