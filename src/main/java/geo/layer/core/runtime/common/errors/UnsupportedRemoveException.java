/*
 * Re-exports the runtime UnsupportedRemoveException here with only its default constructor.
 */
package geo.layer.core.runtime.common.errors;

public class UnsupportedRemoveException extends geo.layer.runtime.core.lang.exceptions.UnsupportedRemoveException
{
}
