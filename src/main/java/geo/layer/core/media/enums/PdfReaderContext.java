package geo.layer.core.media.enums;

/**
 * The enum helper (.NET Enum) as the container parser names it; the work is the canonical
 * geo.layer.runtime.lang.PdfReaderContext's.
 */
public class PdfReaderContext extends geo.layer.runtime.lang.PdfReaderContext
{
}
