package geo.layer.imaging.internal.core.threading;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A read-write lock (.NET ReaderWriterLockSlim): many readers or one writer at a time.
 */
public class RwLock
{
	private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

	public void enterRead()
	{
		lock.readLock().lock();
	}

	public void exitRead()
	{
		lock.readLock().unlock();
	}

	public void enterWrite()
	{
		lock.writeLock().lock();
	}

	public void exitWrite()
	{
		lock.writeLock().unlock();
	}
}
