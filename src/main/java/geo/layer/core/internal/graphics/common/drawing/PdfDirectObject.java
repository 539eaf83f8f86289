package geo.layer.core.internal.graphics.common.drawing;

/**
 * ArgbColor's registration as a value type.
 */
final class PdfDirectObject
{
}
