/*
 * Represents an element with a pooled qualified name, an attribute map created on demand and a
 * chain of children, and writes itself to a NodeWriter. The constructor interns the names through
 * the document's symbol table, looks up the QName, and then applies default attribute values from
 * the document type. setCollapsed stores the collapsed flag inverted, and the flag together with
 * the children decides whether serialize ends with writeEndElement or writeFullEndElement.
 * getNextSibling stops at the parent's last linked child, which setLastLinkedChild records in the
 * parentNode field.
 */
package geo.layer.engine.internal.ported.system.xml;

import geo.layer.core.port.net.system.MessageCatalog;
import geo.layer.core.port.net.system.PageTreeException;

public class ElementNode extends DomNode implements ElementType
{
	private DomNode parentNode;

	/**
	 * Created on the first getAttributes call; hasAttributes reads the field directly, so it never
	 * creates the map.
	 */
	private NamedNodeMap attributes;

	/**
	 * Holds the inverse of the last value passed to setCollapsed and is false by default, so a new
	 * element with no children counts as empty.
	 */
	private boolean collapsed;

	private QName qualifiedName;

	@Override
	public String getNodeName()
	{
		return qualifiedName.localName;
	}

	@Override
	public NamedNodeMap getAttributes()
	{
		if (attributes == null)
		{
			attributes = new NamedNodeMap(this);
		} 
		return attributes;
	}

	@Override
	final int getTypeCode()
	{
		return 1;
	}

	// a single text child keeps its node, any other content is replaced
	public void setText(String value)
	{
		if (getFirstChild() == null || getFirstChild().getNextSibling() != null || getFirstChild().getNodeType() != 3)
		{
			while (getFirstChild() != null)
			{
				removeChild(getFirstChild());
			} 
			appendChildUnchecked(getOwnerDocument().createText(value), false);
		}
		else
		{
			getFirstChild().setNodeValue(value);
		} 
	}

	@Override
	public int getNodeType()
	{
		return 1;
	}

	ElementNode(String namespaceURI, String qName, String prefix, StreamDocument doc, boolean isQualifiedName)
	{
		super(doc);
		// When isQualifiedName is true the names are used as given, with no null defaults, name
		// check or interning.
		if (!isQualifiedName)
		{
			namespaceURI = ((namespaceURI == null) ? MessageCatalog.EMPTY : namespaceURI);
			prefix = ((prefix == null) ? MessageCatalog.EMPTY : prefix);
			NameChecker.checkName(qName);
			namespaceURI = doc.getSymbolTable().intern(namespaceURI);
			qName = doc.getSymbolTable().intern(qName);
			prefix = doc.getSymbolTable().intern(prefix);
		} 
		// The QName comes from the document's store and is keyed on namespace, name and prefix.
		qualifiedName = doc.getQualifiedNameStore().lookup(namespaceURI, qName, prefix, true);
		// default attribute values declared in the document type
		if (doc.getDocumentTypeNode() != null)
		{
			ElementDecl elementTyp = doc.getDocumentTypeNode().getDtd().getElementDecls().find(qName);
			if (elementTyp != null)
			{
				for (int i = 0; i < elementTyp.getAttributeDecls().size(); i++)
				{
					AttributeDecl att = elementTyp.getAttributeDecl(i);
					if (att.getDefaultValue() != null)
					{
						// Each default goes through setAttribute and is then flagged isDefault on
						// the stored attribute, so a later setAttribute with that name updates
						// this same node.
						setAttribute(att.getName(), att.getDefaultValue());
						getAttributes().getNamedItem(att.getName()).isDefault = true;
					} 
				} 
			} 
		} 
	}

	public void setCollapsed(boolean value)
	{
		// Passing true stores false and removes every child, so isEmpty becomes true. Passing
		// false only sets the flag, after which isEmpty is false even when there are no children.
		collapsed = !value;
		if (value)
		{
			while (getFirstChild() != null)
			{
				removeChild(getFirstChild());
			} 
		} 
	}

	@Override
	public void setLastLinkedChild(DomNode parentNode)
	{
		this.parentNode = parentNode;
	}

	public void writeChildren(NodeWriter w)
	{
		// cnt counts the children written; when there are none and the flag is set, a
		// ContentWriter is told through markContent.
		int cnt = 0;
		AbstractNode current = getFirstChild();
		while (current != null)
		{
			current.serialize(w);
			cnt++;
			current = current.getNextSibling();
		} 
		if (cnt == 0 && collapsed && (w instanceof ContentWriter))
		{
			((ContentWriter)w).markContent();
		} 
	}

	public boolean hasAttributes()
	{
		return (attributes != null) && (attributes.size() > 0);
	}

	public boolean isEmpty()
	{
		return !collapsed && getFirstChild() == null;
	}

	/**
	 * Rejects an attribute that already has an owner element. Returns the attribute it replaced,
	 * or null when nothing was replaced or the map handed back newAttr itself.
	 */
	public XmlAtor setAttributeNode(XmlAtor newAttr)
	{
		if (newAttr.getOwnerElement() != null)
		{
			throw new PageTreeException("Specified attribute is already an attribute of another element.");
		} 
		AbstractNode previous = getAttributes().setNamedItem(newAttr);
		XmlAtor 或者X = (previous instanceof XmlAtor) ? (XmlAtor)previous : null;
		if (或者X == newAttr)
		{
			或者X = null;
		} 
		return 或者X;
	}

	@Override
	public void serialize(NodeWriter w)
	{
		String 可見的 = qualifiedName.namespaceUri;
		w.writeStartElement(可見的, qualifiedName.localName, qualifiedName.prefix);
		if (hasAttributes())
		{
			for (int i = 0; i < getAttributes().size(); i++)
			{
				getAttributes().getItem(i).serialize(w);
			} 
		} 
		writeChildren(w);
		// isEmpty is checked after the children are written. A childless element whose flag is
		// false ends with writeEndElement. One with a child, or with the flag true, ends with
		// writeFullEndElement.
		if (isEmpty())
		{
			w.writeEndElement();
		}
		else
		{
			w.writeFullEndElement();
		} 
	}

	@Override
	public AbstractNode cloneNode(boolean deep)
	{
		StreamDocument doc = getOwnerDocument();
		// The clone is created with isQualifiedName true, so the pooled names are reused without a
		// new check or interning. Attributes are always copied; children are copied only when deep
		// is true.
		ElementNode clon = doc.createElementInternal(qualifiedName.prefix, qualifiedName.localName, qualifiedName.namespaceUri, true);
		for (int i = 0; i < getAttributes().size(); i++)
		{
			clon.setAttributeNode((XmlAtor)getAttributes().getItem(i).cloneNode(true));
		} 
		if (deep)
		{
			for (int i = 0; i < getChildNodes().getCount(); i++)
			{
				clon.appendChildUnchecked(((AbstractNode)getChildNodes().item(i)).cloneNode(true), false);
			} 
		} 
		return clon;
	}

	@Override
	public String getPrefix()
	{
		return qualifiedName.prefix;
	}

	@Override
	public String getTextContent()
	{
		return super.getTextContent();
	}

	@Override
	public DomNode getLastLinkedChild()
	{
		return parentNode;
	}

	@Override
	public AbstractNode getNextSibling()
	{
		// The parent's last linked child ends the sibling chain, so next is never followed
		// past it.
		if (getParentNode() == null || (((ElementType)getParentNode()).getLastLinkedChild() == this))
		{
			return null;
		}
		else
		{
			return next;
		} 
	}

	@Override
	public String getNamespaceURI()
	{
		return qualifiedName.namespaceUri;
	}

	@Override
	public StreamDocument getOwnerDocument()
	{
		return super.getOwnerDocument();
	}

	@Override
	public void normalize()
	{
		super.normalize();
	}

	@Override
	public String getName()
	{
		return qualifiedName.getDisplayName(getOwnerDocument().getQualifiedNameStore());
	}

	@Override
	public AbstractNode getParentNode()
	{
		return super.getParentNode();
	}

	public void setAttribute(String name, String value)
	{
		// An existing attribute with this name has its value updated in place. Otherwise the owner
		// document creates one, it is given the value, and it is added to the map.
		XmlAtor IDAttr = getAttributes().getNamedItem(name);
		if (IDAttr == null)
		{
			XmlAtor att = getOwnerDocument().createAttribute(name);
			att.setNodeValue(value);
			getAttributes().setNamedItem(att);
		}
		else
		{
			IDAttr.setNodeValue(value);
		} 
	}

}
