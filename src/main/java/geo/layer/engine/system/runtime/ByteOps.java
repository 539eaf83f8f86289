package geo.layer.engine.system.runtime;

public class ByteOps extends app.pdf.engine.common.util.runtime.ByteOps
{
	private ByteOps()
	{
	}

	/**
	 * The runtime type a class stands for (.NET Type): the class itself.
	 */
	public static Class<?> classOf(Class<?> type)
	{
		return type;
	}
}
