/*
 * Builds a structure property node either from a PropertyInfo's fields or from XML. parseNode
 * reads the fields from the node itself when it carries the parse-type attribute. Otherwise it
 * reads them from the child named by getSuffix, whose attributes also become simple fields unless
 * they are namespace declarations or in the provider's getText namespace. It then rebuilds the
 * property as a structure of every field held. toXmlNode writes the fields under a
 * parseType="Resource" attribute.
 */
package app.pdf.objects;

import geo.layer.PropertyFactory;
import geo.layer.PropertyInfo;
import geo.layer.PropertyValue;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.engine.internal.ported.system.xml.ElementNode;
import geo.layer.engine.internal.ported.system.xml.XmlAttribute;
import geo.layer.internal.core.common.xml.XmlNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Structure property (kind 0): named fields, each a property node, written in an element of
 * rdf:parseType "Resource" and read from that or from an rdf:Description (fields as child
 * elements or attributes).
 */
public class ValueNode extends AbstractPdfObjectList
{
	public ValueNode(PropertyInfo property, PdfStringSource source, XmlDocument document)
	{
		super(property, source, document);
		if (property.getKind() != 0)
			throw new ArgumentException("field should be a structure");
		for (PropertyInfo field : property.getPropertyValue().getFields())
			addObject(createNodeFromProperty(field, source, document));
	}

	public ValueNode(XmlNode node, PdfStringSource source, XmlDocument document)
	{
		super(node, source, document);
	}

	@Override
	public void parseNode(XmlNode node)
	{
		if (!acceptsNode(node))
			throw new ArgumentException("Wrong format of structure");
		XmlNode fields = node;
		// Without the parse-type attribute the fields sit in a child element, for example
		// <ns:s><rdf:Description ns:a="1"/></ns:s> when the provider is an XmpPacket.
		if (node.getAttributes().getNamedItem(getNamespaceProvider().getEncoding()) == null)
		{
			fields = findChild(node, getNamespaceProvider().getSuffix());
			for (XmlAttribute attribute : fields.getAttributes())
				if (!"xmlns".equals(attribute.getPrefix()) && !"xmlns".equals(attribute.getName())
					&& !getNamespaceProvider().getText().equals(attribute.getNamespaceURI()))
					addObject(createNodeFromProperty(PropertyFactory.createProperty(attribute.getNamespaceURI(), attribute.getNodeName(),
						attribute.getLocalName(), PropertyValue.fromString(attribute.getValue())), getNamespaceProvider(), getDocument()));
		}
		// Child elements add further fields after any attribute fields; children that are not
		// elements, and nulls from createNodeFromXml, are skipped.
		for (XmlNode child : fields.getChildNodes())
		{
			PdfObject field = child.getNodeType() == 1 ? createNodeFromXml(child, getNamespaceProvider(), getDocument()) : null;
			if (field != null)
				addObject(field);
		}
		List<PropertyInfo> values = new ArrayList<>();
		// The value is rebuilt from the PropertyInfo of each field held once both reads above are
		// done.
		for (PdfObject field : this)
			values.add(field.getValue());
		setProperty(PropertyFactory.createProperty(node.getNamespaceURI(), node.getNodeName(), node.getLocalName(), PropertyValue.structure(values)));
	}

	@Override
	public int getType()
	{
		return 0;
	}

	@Override
	public XmlNode toXmlNode()
	{
		ElementNode element = getDocument().createElement(getValue().getPrefix(), getValue().getName(), getValue().getNamespace());
		ElementNode data = wrapWithQualifiers(element);
		// parseType="Resource" lets the fields be written as direct children without a nested
		// description, which is the form parseNode reads back without looking for a child.
		XmlAttribute resource = getDocument().createAttribute(getNamespaceProvider().getDefault(), "parseType", getNamespaceProvider().getText());
		resource.setNodeValue("Resource");
		data.getAttributes().addAttribute(resource);
		for (PdfObject field : this)
			data.appendChild(field.toXmlNode());
		return element;
	}

	@Override
	public boolean acceptsNode(XmlNode node)
	{
		// Code 0 from the registry's classify marks the structure shape and matches getType.
		return node != null && getNamespaceProvider().getRegistry().classify(node) == 0;
	}
}
