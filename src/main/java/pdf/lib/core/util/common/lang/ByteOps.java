/*
 * Final, with a private constructor: it can't be instantiated from outside or subclassed.
 */
package pdf.lib.core.util.common.lang;

public final class ByteOps extends app.pdf.engine.common.util.runtime.ByteOps
{
	private ByteOps()
	{
	}
}
