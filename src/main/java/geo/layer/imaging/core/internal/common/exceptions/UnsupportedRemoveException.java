/*
 * Adds nothing to the runtime UnsupportedRemoveException; it only gives that type a name here.
 */
package geo.layer.imaging.core.internal.common.exceptions;

public class UnsupportedRemoveException extends geo.layer.runtime.core.lang.exceptions.UnsupportedRemoveException
{
}
