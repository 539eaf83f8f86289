package geo.layer.engine.internal.ported.system.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The attributes a DTD declares for one element.
 */
public class ElementDecl
{
	private final List<AttributeDecl> attributeDecls = new ArrayList<>();

	public List<AttributeDecl> getAttributeDecls()
	{
		return attributeDecls;
	}

	public AttributeDecl getAttributeDecl(int index)
	{
		return attributeDecls.get(index);
	}

	/**
	 * Element declarations by element name.
	 */
	public static class Table extends HashMap<String, ElementDecl>
	{
		public ElementDecl find(String name)
		{
			return get(name);
		}
	}
}
