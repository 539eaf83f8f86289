package geo.layer;

import geo.layer.runtime.core.lang.system.DateTime;
import pdf.engine.core.common.licensing.LicenseInfo;

/**
 * Makes XMP properties; each is of the kind its value has.
 */
public class PropertyFactory
{
	private static int kindOf(PropertyValue value)
	{
		return value != null && value.isStructure() ? 0 : value != null && value.isArray() ? 1 : 2;
	}

	public static PropertyInfo create(String prefix, String localName, String namespaceUri, PropertyValue value)
	{
		return new PropertyInfo(prefix, localName, namespaceUri, value, kindOf(value));
	}

	/**
	 * A property read from an XML node: its namespace, its name as the node gives it (qualified,
	 * or local for an element) and its local name. A name without a prefix takes the one the
	 * registry keeps for the namespace.
	 */
	public static PropertyInfo createProperty(String namespaceUri, String name, String localName, PropertyValue value)
	{
		int colon = name.indexOf(':');
		String prefix = colon > 0 ? name.substring(0, colon) : XmpSchemaRegistry.getDefault().getPrefix(namespaceUri);
		return create(prefix == null ? "" : prefix, localName, namespaceUri, value);
	}

	public static PropertyInfo createWithValue(PropertyInfo property, PropertyValue value)
	{
		return create(property.getPrefix(), property.getName().substring(property.getName().indexOf(':') + 1), property.getNamespace(), value);
	}

	public static DateTime asDate(PropertyValue value)
	{
		return value.getDate();
	}

	/**
	 * The licence of a provider's document. There is no licence source, so this is always null
	 * (no licence), and licence checks keep their evaluation behaviour.
	 */
	public static LicenseInfo getLicense(PdfaExtensionProvider context)
	{
		return null;
	}
}
