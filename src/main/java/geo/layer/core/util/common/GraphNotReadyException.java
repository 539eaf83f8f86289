/*
 * An unchecked exception with no message or members of its own.
 */
package geo.layer.core.util.common;

public class GraphNotReadyException extends RuntimeException
{
}
