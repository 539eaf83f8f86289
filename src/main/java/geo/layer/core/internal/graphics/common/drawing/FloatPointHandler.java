package geo.layer.core.internal.graphics.common.drawing;

/**
 * FloatPoint's registration as a value type.
 */
final class FloatPointHandler
{
}
