package geo.layer.engine.internal.ported.system.xml;

/**
 * Resolves namespace prefixes (System.Xml IXmlNamespaceResolver).
 */
public interface PdfEncryptable
{
	/**
	 * The namespace bound to the prefix, or null when it is unbound.
	 */
	String lookupNamespace(String prefix);
}
