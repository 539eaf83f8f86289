package app.common.lib.port.compat.system.collections;

/**
 * What CultureSpec.getCollator returns.
 */
public class PdfReaderContext
{
}
