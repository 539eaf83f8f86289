package geo.layer.imaging.multithreading;

/**
 * Lets another thread ask a long operation running on a thread to stop.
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

	public static void setThreadLocalInstance(InterruptMonitor monitor)
	{
		CURRENT.set(monitor);
	}

	public void interrupt()
	{
		interruptRequested = true;
	}

	public boolean isInterruptRequested()
	{
		return interruptRequested;
	}
}
