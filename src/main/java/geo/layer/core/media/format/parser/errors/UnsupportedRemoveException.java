/*
 * Names the runtime UnsupportedRemoveException within the parser's errors package, adding nothing.
 */
package geo.layer.core.media.format.parser.errors;

public class UnsupportedRemoveException extends geo.layer.runtime.core.lang.exceptions.UnsupportedRemoveException
{
}
