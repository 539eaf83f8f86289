package geo.layer.engine.internal.ported.system.xml;

/**
 * PdfReaderContext under the name the navigators use.
 */
public interface NodeAccess extends PdfReaderContext
{
}
