package geo.layer;

import java.util.Objects;

/**
 * An XMP property: name, namespace, kind and value. getPrefix gives the prefix and getNamespace
 * the namespace URI; getName and getPath give the qualified name ("dc:title"), under which the
 * metadata keeps it. Kinds: 0 structure, 1 array, 2 simple value, 4 none (the uninitialized
 * property).
 */
public class PropertyInfo
{
	static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";

	private static final PropertyInfo UNINITIALIZED = new PropertyInfo("", "", "", null, 4);

	private static final PropertyInfo LANG = new PropertyInfo("xml", "lang", XML_NAMESPACE, null, 2);

	private final String prefix;

	private final String localName;

	private final String namespaceUri;

	private final PropertyValue value;

	private final int kind;

	PropertyInfo(String prefix, String localName, String namespaceUri, PropertyValue value, int kind)
	{
		this.prefix = prefix;
		this.localName = localName;
		this.namespaceUri = namespaceUri;
		this.value = value;
		this.kind = kind;
	}

	/**
	 * The xml:lang qualifier, without a value.
	 */
	public static PropertyInfo langQualifier()
	{
		return LANG;
	}

	public static PropertyInfo uninitialized()
	{
		return UNINITIALIZED;
	}

	/**
	 * The same property: qualified name and namespace alike, whatever the values.
	 */
	public static boolean sameAs(PropertyInfo a, PropertyInfo b)
	{
		return a.getName().equals(b.getName()) && a.namespaceUri.equals(b.namespaceUri);
	}

	public static boolean sameName(PropertyInfo a, PropertyInfo b)
	{
		return a.getName().equals(b.getName());
	}

	public int getKind()
	{
		return kind;
	}

	public String getName()
	{
		return prefix.isEmpty() ? localName : prefix + ":" + localName;
	}

	public String getPath()
	{
		return getName();
	}

	public String getPrefix()
	{
		return prefix;
	}

	public String getNamespace()
	{
		return namespaceUri;
	}

	public PropertyValue getValue()
	{
		return value;
	}

	public PropertyValue getPropertyValue()
	{
		return value;
	}

	/**
	 * Without a name or a value.
	 */
	public boolean isEmpty()
	{
		return localName.isEmpty() || value == null;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof PropertyInfo && sameAs(this, (PropertyInfo) other);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(getName(), namespaceUri);
	}

	@Override
	public String toString()
	{
		return getName() + "=" + value;
	}
}
