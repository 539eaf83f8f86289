package geo.layer.imaging.core.threading;

/**
 * A gate that stays open once set until it is reset; waiters pass while it is open.
 */
public class ManualResetEvent
{
	private boolean signalled;

	public ManualResetEvent(boolean signalled)
	{
		this.signalled = signalled;
	}

	public synchronized void set()
	{
		signalled = true;
		notifyAll();
	}

	public synchronized void reset()
	{
		signalled = false;
	}

	/**
	 * Waits at most timeout ms; true when the gate is open.
	 */
	public synchronized boolean waitOne(long timeout)
	{
		long end = System.currentTimeMillis() + timeout;
		try
		{
			for (long left = timeout; !signalled && left > 0; left = end - System.currentTimeMillis())
				wait(left);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		return signalled;
	}

	/**
	 * Waits, however long it takes, until the gate is open.
	 */
	public synchronized void await()
	{
		try
		{
			while (!signalled)
				wait();
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}
}
