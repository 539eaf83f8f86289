/*
 * Declares an empty class, with no state or behaviour of its own.
 */
package geo.layer.core.engine.internal.common.transform;

public class Transformer
{
}
