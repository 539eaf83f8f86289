package geo.layer.core.engine.model;

/**
 * Base of the engine model: dispose runs release once; subclasses drop what they hold there.
 */
public class Entity
{
	private boolean disposed;

	public void dispose()
	{
		if (disposed)
		{
			return;
		}
		disposed = true;
		release();
	}

	protected void release()
	{
	}
}
