package geo.layer.platform.internal.core.context;

/**
 * The context that buffers and array views belong to; one given none belongs to the default.
 */
public class ExecutionContext
{
	private static final ExecutionContext DEFAULT = new ExecutionContext();

	public static ExecutionContext defaultContext()
	{
		return DEFAULT;
	}
}
