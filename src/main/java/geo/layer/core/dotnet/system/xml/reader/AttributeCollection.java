package geo.layer.core.dotnet.system.xml.reader;

import java.util.ArrayList;

/**
 * The attributes of an element, in order (XmlAttributeCollection).
 */
public class AttributeCollection
{
	private final XmlElement owner;

	private final ArrayList<XmlAttribute> items = new ArrayList<>();

	AttributeCollection(XmlElement owner)
	{
		this.owner = owner;
	}

	public int size()
	{
		return items.size();
	}

	public XmlAttribute itemAt(int index)
	{
		return items.get(index);
	}

	/**
	 * Adds the attribute at the end, in place of one with the same name, which loses its owner.
	 */
	public XmlAttribute append(XmlAttribute attribute)
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get(i).getName().equals(attribute.getName()))
			{
				items.remove(i).setOwnerElement(null);
				break;
			}
		}
		items.add(attribute);
		attribute.setOwnerElement(owner);
		return attribute;
	}

	public void removeAll()
	{
		for (XmlAttribute attribute : items)
			attribute.setOwnerElement(null);
		items.clear();
	}
}
