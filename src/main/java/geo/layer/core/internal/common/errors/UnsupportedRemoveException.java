/*
 * The runtime's unsupported-remove error type under this package's name.
 */
package geo.layer.core.internal.common.errors;

public class UnsupportedRemoveException extends geo.layer.runtime.core.lang.exceptions.UnsupportedRemoveException
{
}
