/*
 * Declares an empty class, with no fields or methods of its own.
 */
package geo.layer.core.engine.primitives;

public class SourceInfo
{
}
