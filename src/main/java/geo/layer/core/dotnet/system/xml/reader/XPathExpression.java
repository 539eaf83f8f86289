package geo.layer.core.dotnet.system.xml.reader;

/**
 * A compiled XPath expression (XPathExpression), compiled and run by the DOM port's XPath.
 */
public class XPathExpression
{
	final geo.layer.engine.internal.ported.system.xml.XPathExpression compiled;

	XPathExpression(geo.layer.engine.internal.ported.system.xml.XPathExpression compiled)
	{
		this.compiled = compiled;
	}

	/**
	 * The namespaces that prefixes in the expression refer to.
	 */
	public void setContext(NamespaceManager namespaces)
	{
		compiled.setContext(namespaces);
	}

	@Override
	public String toString()
	{
		return compiled.toString();
	}
}
