/*
 * Unchecked, message-less error that ConstantParser throws when no constant name matches.
 */
package geo.layer.core.internal.port.system.exceptions;

public class UnknownConstantException extends RuntimeException
{
}
