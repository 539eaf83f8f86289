package geo.layer.imaging.multithreading;

/**
 * A stop request for a long operation on a thread; nothing installs one, so an operation runs to
 * its end.
 */
public final class InterruptMonitor
{
	private static final ThreadLocal<InterruptMonitor> CURRENT = new ThreadLocal<>();

	private volatile boolean interruptRequested;

	/**
	 * The monitor installed on the calling thread, or null.
	 */
	public static InterruptMonitor getThreadLocalInstance()
	{
		return CURRENT.get();
	}

	public boolean isInterruptRequested()
	{
		return interruptRequested;
	}
}
