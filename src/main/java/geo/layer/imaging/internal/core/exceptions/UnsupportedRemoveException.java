/*
 * The core exceptions' version of the runtime UnsupportedRemoveException; it adds no members.
 */
package geo.layer.imaging.internal.core.exceptions;

public class UnsupportedRemoveException extends geo.layer.runtime.core.lang.exceptions.UnsupportedRemoveException
{
}
