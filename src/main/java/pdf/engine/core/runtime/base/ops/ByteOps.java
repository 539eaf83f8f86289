package pdf.engine.core.runtime.base.ops;

/**
 * The C# "as" cast of the page tree.
 */
public class ByteOps extends app.pdf.engine.common.util.runtime.ByteOps
{
	private ByteOps()
	{
	}
}
