package app.pdf.objects;

import geo.layer.engine.internal.ported.system.xml.ElementNode;
import geo.layer.engine.internal.ported.system.xml.XmlAttribute;

/**
 * The document property nodes write their XML with. The name given to createElement and
 * createAttribute may be qualified ("dc:title"); its local part is used.
 */
public class XmlDocument extends XmlObject
{
	private static String local(String name)
	{
		return name.substring(name.indexOf(':') + 1);
	}

	@Override
	public ElementNode createElement(String prefix, String name, String namespaceUri)
	{
		return super.createElement(prefix, local(name), namespaceUri);
	}

	@Override
	public XmlAttribute createAttribute(String prefix, String name, String namespaceUri)
	{
		return super.createAttribute(prefix, local(name), namespaceUri);
	}
}
