package geo.layer.engine.internal.ported.system.xml;

/**
 * A navigator that can name its DOM node (System.Xml IHasXmlNode).
 */
public interface PdfReaderContext
{
	AbstractNode getNode();
}
