/*
 * An unchecked exception for the core code; it has no message or fields.
 */
package geo.layer.imaging.internal.core.errors;

public class UnsupportedTypeException extends RuntimeException
{
}
