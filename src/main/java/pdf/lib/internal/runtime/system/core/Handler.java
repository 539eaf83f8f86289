package pdf.lib.internal.runtime.system.core;

/**
 * A callback bound to the object it acts on.
 */
public abstract class Handler
{
	private final Object target;

	protected Handler(Object target)
	{
		this.target = target;
	}

	public Object getTarget()
	{
		return target;
	}
}
