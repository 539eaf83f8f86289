package geo.layer.core.runtime.internal.shared.util;

/**
 * GC.SuppressFinalize.
 */
public final class FinalizerHelper
{
	/**
	 * The JVM cannot take an object off its finalizer queue; Disposable2.finalize skips an object
	 * that is already disposed, which is all that suppressing would achieve.
	 */
	public static void suppress(Object o)
	{
	}
}
