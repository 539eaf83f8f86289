package geo.layer.engine.internal.ported.system.xml;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The attributes of an element, in order, found by index or by qualified name (System.Xml
 * XmlAttributeCollection). An attribute named "id" registers its value as an element id.
 */
public class NamedNodeMap implements Iterable<XmlAttribute>
{
	private final ElementNode owner;

	private final ArrayList<XmlAttribute> items = new ArrayList<>();

	NamedNodeMap(ElementNode owner)
	{
		this.owner = owner;
	}

	public int size()
	{
		return items.size();
	}

	public XmlAttribute item(int index)
	{
		return items.get(index);
	}

	public XmlAttribute get(int index)
	{
		return item(index);
	}

	public XmlAttribute getItem(int index)
	{
		return item(index);
	}

	public XmlAttribute getNamedItem(String name)
	{
		for (XmlAttribute attribute : items)
		{
			if (attribute.getName().equals(name))
			{
				return attribute;
			}
		}
		return null;
	}

	/**
	 * Adds the attribute, or puts it in place of the one with the same name, which is returned.
	 */
	public AbstractNode setNamedItem(XmlAtor node)
	{
		XmlAttribute attribute = (XmlAttribute) node;
		XmlAttribute previous = getNamedItem(attribute.getName());
		if (previous == null)
		{
			items.add(attribute);
		}
		else
		{
			items.set(items.indexOf(previous), attribute);
			previous.setParentNode(null);
		}
		attribute.setParentNode(owner);
		if ("id".equals(attribute.getLocalName()) && owner != null)
		{
			owner.getOwnerDocument().registerId(attribute);
		}
		return previous;
	}

	public XmlAttribute addAttribute(XmlAttribute attribute)
	{
		setNamedItem(attribute);
		return attribute;
	}

	/**
	 * Appends the attribute unless the map holds it already; answers whether it held it.
	 */
	public boolean appendElement(XmlAttribute attribute)
	{
		if (items.contains(attribute))
		{
			return true;
		}
		setNamedItem(attribute);
		return false;
	}

	@Override
	public Iterator<XmlAttribute> iterator()
	{
		return items.iterator();
	}

	public void removeAll()
	{
		for (XmlAttribute attribute : items)
		{
			attribute.setParentNode(null);
		}
		items.clear();
	}
}
