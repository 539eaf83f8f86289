/*
 * Gives this package the inherited UnsupportedRemoveException type, adding no members.
 */
package geo.layer.core.imaging.internal.common.exceptions;

public class UnsupportedRemoveException extends geo.layer.runtime.core.lang.exceptions.UnsupportedRemoveException
{
}
