package geo.layer.core.internal.xmpschemas;

import geo.layer.core.internal.platform.base.text.PatternBuilder;
import geo.layer.core.port.net.system.ArgumentException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An XMP schema, by prefix and namespace, with the properties set on it in order; serialize
 * writes one element a line, e.g. "<xmpDM:good>True</xmpDM:good>".
 */
public class XmpSchemaBase
{
	private final String prefix;

	private final String namespaceUri;

	private final Map<String, String> properties = new LinkedHashMap<>();

	public XmpSchemaBase(String prefix, String namespaceUri)
	{
		this.prefix = prefix;
		this.namespaceUri = namespaceUri;
	}

	public String getPrefix()
	{
		return prefix;
	}

	public String getNamespaceUri()
	{
		return namespaceUri;
	}

	public void setProperty(String key, String value)
	{
		properties.put(key, value);
	}

	/**
	 * An integer value, written in its plain form. The typed setters store the value themselves,
	 * as a subclass's setProperty sends its typed keys to them.
	 */
	public void setIntProperty(String key, String value)
	{
		try
		{
			properties.put(key, Integer.toString(Integer.parseInt(value.trim())));
		}
		catch (NumberFormatException e)
		{
			throw new ArgumentException(key + " takes an integer, not \"" + value + "\".");
		}
	}

	/**
	 * A boolean value ("true" or "false" in any case), written as XMP writes it: True or False.
	 */
	public void setBoolProperty(String key, String value)
	{
		if (!"true".equalsIgnoreCase(value.trim()) && !"false".equalsIgnoreCase(value.trim()))
			throw new ArgumentException(key + " takes True or False, not \"" + value + "\".");
		properties.put(key, "true".equalsIgnoreCase(value.trim()) ? "True" : "False");
	}

	public String serialize()
	{
		PatternBuilder text = new PatternBuilder();
		properties.forEach((key, value) -> text.appendPattern("<{0}>{1}</{0}>{2}", key, escape(value), '\n'));
		return text.toString();
	}

	private static String escape(String value)
	{
		return value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
