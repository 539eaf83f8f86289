package geo.layer;

import geo.layer.runtime.core.lang.system.DateTime;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * The value of an XMP property: text; binary data, written as base64; a date; an array (rdf:Bag,
 * rdf:Seq or rdf:Alt) of values, whose items may carry an xml:lang; or a structure of fields.
 */
public class PropertyValue
{
	// String, byte[], DateTime, PropertyValue[] or PropertyInfo[]
	private final Object value;

	private final boolean encoded;

	private final String arrayType;

	private String lang;

	private PropertyValue(Object value, boolean encoded, String arrayType)
	{
		this.value = value;
		this.encoded = encoded;
		this.arrayType = arrayType;
	}

	public PropertyValue(String text)
	{
		this(text, false, null);
	}

	public PropertyValue(byte[] data)
	{
		this(data, false, null);
	}

	public PropertyValue(DateTime date)
	{
		this(date, false, null);
	}

	public static PropertyValue fromString(String text)
	{
		return new PropertyValue(text);
	}

	/**
	 * An array: type "Bag" (unordered), "Seq" (ordered) or "Alt" (alternatives, e.g. by language).
	 */
	public static PropertyValue array(String type, List<PropertyValue> items)
	{
		return new PropertyValue(items.toArray(new PropertyValue[0]), false, type);
	}

	public static PropertyValue structure(List<PropertyInfo> fields)
	{
		return new PropertyValue(fields.toArray(new PropertyInfo[0]), false, null);
	}

	/**
	 * This value as the item of an rdf:Alt in the language given.
	 */
	public PropertyValue withLang(String lang)
	{
		PropertyValue item = new PropertyValue(value, encoded, arrayType);
		item.lang = lang;
		return item;
	}

	public String getLang()
	{
		return lang;
	}

	public boolean isString()
	{
		return value instanceof String && !encoded;
	}

	public boolean isEncoded()
	{
		return encoded;
	}

	public boolean isBinary()
	{
		return value instanceof byte[];
	}

	public boolean isDate()
	{
		return value instanceof DateTime;
	}

	public boolean isArray()
	{
		return value instanceof PropertyValue[];
	}

	public boolean isStructure()
	{
		return value instanceof PropertyInfo[];
	}

	public byte[] getBytes()
	{
		return (byte[]) value;
	}

	public String getEncodedText()
	{
		return (String) value;
	}

	DateTime getDate()
	{
		return (DateTime) value;
	}

	public String getArrayType()
	{
		return arrayType;
	}

	public List<PropertyValue> getItems()
	{
		return List.of((PropertyValue[]) value);
	}

	public List<PropertyInfo> getFields()
	{
		return List.of((PropertyInfo[]) value);
	}

	/**
	 * The text, base64 of binary data, an ISO date, the items (each with its language in
	 * brackets) joined by ", " or the fields as "name=value" joined by "; ".
	 */
	@Override
	public String toString()
	{
		if (isBinary())
			return Base64.getEncoder().encodeToString(getBytes());
		List<String> parts = new ArrayList<>();
		if (isArray())
			getItems().forEach(item -> parts.add(item + (item.lang == null ? "" : " (" + item.lang + ")")));
		else if (isStructure())
			getFields().forEach(field -> parts.add(field.getName() + "=" + field.getPropertyValue()));
		else
			return String.valueOf(value);
		return String.join(isArray() ? ", " : "; ", parts);
	}
}
