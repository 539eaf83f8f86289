/*
 * The compat IteratorStateException under this package, with only a no-argument constructor.
 */
package geo.layer.core.sdk.internal.runtime.errors;

public class IteratorStateException extends geo.layer.platform.compat.system.core.exceptions.IteratorStateException
{
}
