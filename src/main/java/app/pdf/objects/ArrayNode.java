/*
 * Builds an array property node in one of two ways. From a PropertyInfo it makes one li node per
 * item and gives items that have a language a lang qualifier. From XML, parseNode collects the
 * items of the first child element and rebuilds the property value from them. toXmlNode writes the
 * property element, wrapped with its qualifiers, around a container named by the array type that
 * holds each item's XML.
 */
package app.pdf.objects;

import geo.layer.PropertyFactory;
import geo.layer.PropertyInfo;
import geo.layer.PropertyValue;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.engine.internal.ported.system.xml.ElementNode;
import geo.layer.internal.core.common.xml.XmlNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Array property (kind 1): an rdf:Bag, rdf:Seq or rdf:Alt whose items are rdf:li nodes; the items
 * of an rdf:Alt carry their xml:lang. The value is the one it was made or read with; the items
 * held are what is written.
 */
public class ArrayNode extends AbstractPdfObjectList
{
	public ArrayNode(PropertyInfo property, PdfStringSource source, XmlDocument document)
	{
		super(property, source, document);
		// Kind 1 means array; ValueNode's constructor checks for kind 0 the same way.
		if (property.getKind() != 1)
			throw new ArgumentException("field should be an array");
		for (PropertyValue item : property.getPropertyValue().getItems())
		{
			AbstractNode node = (AbstractNode) createNodeFromProperty(
				PropertyFactory.create(source.getDefault(), "li", source.getText(), item), source, document);
			// Only items whose getLang is not null get the qualifier, so items without a language
			// stay unqualified.
			if (item.getLang() != null)
				node.addQualifier(PropertyFactory.createWithValue(PropertyInfo.langQualifier(), new PropertyValue(item.getLang())));
			addObject(node);
		}
	}

	public ArrayNode(XmlNode node, PdfStringSource source, XmlDocument document)
	{
		super(node, source, document);
	}

	@Override
	public void parseNode(XmlNode node)
	{
		if (!acceptsNode(node))
			throw new ArgumentException("Wrong format of array");
		XmlNode container = null;
		// The first element child (node type 1), for example rdf:Seq, becomes the container; text
		// nodes and any later elements are passed over.
		for (XmlNode child : unwrapDescription(node).getChildNodes())
			if (container == null && child.getNodeType() == 1)
				container = child;
		List<PropertyValue> items = new ArrayList<>();
		for (XmlNode li : container.getChildNodes())
		{
			// Children that are not elements are skipped, and so are elements for which
			// createNodeFromXml returns null.
			PdfObject item = li.getNodeType() == 1 ? createNodeFromXml(li, getNamespaceProvider(), getDocument()) : null;
			if (item == null)
				continue;
			addObject(item);
			PropertyValue value = item.getValue().getPropertyValue();
			for (PropertyInfo qualifier : ((AbstractNode) item).getQualifiers())
				if (PropertyInfo.sameAs(qualifier, PropertyInfo.langQualifier()))
					value = value.withLang(qualifier.getPropertyValue().toString());
			items.add(value);
		}
		// The container's local name, for example Seq, becomes the array type, and toXmlNode later
		// writes it back as the container element.
		setProperty(PropertyFactory.createProperty(node.getNamespaceURI(), node.getNodeName(), node.getLocalName(),
			PropertyValue.array(container.getLocalName(), items)));
	}

	@Override
	public int getType()
	{
		return 1;
	}

	@Override
	public XmlNode toXmlNode()
	{
		ElementNode element = getDocument().createElement(getValue().getPrefix(), getValue().getName(), getValue().getNamespace());
		ElementNode container = getDocument().createElement(getNamespaceProvider().getDefault(), getValue().getPropertyValue().getArrayType(),
			getNamespaceProvider().getText());
		for (PdfObject item : this)
			container.appendChild(item.toXmlNode());
		// The container is appended to whatever wrapWithQualifiers returns, but the outer element
		// is what is returned.
		wrapWithQualifiers(element).appendChild(container);
		return element;
	}

	@Override
	public boolean acceptsNode(XmlNode node)
	{
		// Code 1 from the registry's classify marks the array shape and matches getType.
		return node != null && getNamespaceProvider().getRegistry().classify(node) == 1;
	}
}
