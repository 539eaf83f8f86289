/*
 * The core errors' version of the runtime UnsupportedRemoveException; it adds no members.
 */
package geo.layer.imaging.internal.core.errors;

public class UnsupportedRemoveException extends geo.layer.runtime.core.lang.exceptions.UnsupportedRemoveException
{
}
