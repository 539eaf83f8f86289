package geo.layer;

import geo.layer.compat.core.system.collections.generic.ArrayBackedList;
import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.engine.internal.ported.system.xml.AbstractNode;
import geo.layer.engine.internal.ported.system.xml.ElementNode;
import geo.layer.engine.internal.ported.system.xml.StreamDocument;

import java.util.Arrays;
import java.util.Objects;

/**
 * A field of a PDF/A extension value type (pdfaField: name, valueType, description). Fields
 * with the same name are the same field.
 */
public final class PdfaProperty extends XmpSchemaBase
{
	private static final String FIELD = "http://www.aiim.org/pdfa/ns/field#";

	private final String valueType;

	public PdfaProperty(String name, String valueType, String description)
	{
		super(name, description);
		if (name == null || name.isEmpty())
			throw new ArgumentNullException("name");
		this.valueType = valueType;
	}

	/**
	 * The fields of a pdfaType:field node: one per rdf:li of its rdf:Seq; a missing part is
	 * empty.
	 */
	static ArrayBackedList<PdfaProperty> parseFields(AbstractNode field)
	{
		ArrayBackedList<PdfaProperty> fields = new ArrayBackedList<>();
		AbstractNode seq = field.getLastChild();
		for (AbstractNode li = seq == null ? null : seq.getFirstChild(); li != null; li = li.getNextSibling())
		{
			if (!"li".equals(li.getNodeName()))
				continue;
			String[] parts = { "", "", "" };
			for (AbstractNode part = li.getFirstChild(); part != null; part = part.getNextSibling())
			{
				int at = Arrays.asList("name", "valueType", "description").indexOf(part.getNodeName());
				if (at >= 0)
					parts[at] = part.getTextContent();
			}
			fields.appendElement(new PdfaProperty(parts[0], parts[1], parts[2]));
		}
		return fields;
	}

	/**
	 * One rdf:li of parse type Resource with the name, value type and description.
	 */
	ArrayBackedList<ElementNode> toElements(StreamDocument document)
	{
		ElementNode li = document.createElementQualified("rdf:li", XmpSchemaRegistry.RDF_NAMESPACE);
		li.getAttributes().addAttribute(document.createAttributeNS("rdf:parseType", XmpSchemaRegistry.RDF_NAMESPACE)).setNodeValue("Resource");
		String[][] parts = { { "name", getName() }, { "valueType", valueType }, { "description", getDescription() } };
		for (String[] part : parts)
		{
			ElementNode element = document.createElementQualified("pdfaField:" + part[0], FIELD);
			element.setText(part[1]);
			li.appendChild(element);
		}
		ArrayBackedList<ElementNode> elements = new ArrayBackedList<>();
		elements.appendElement(li);
		return elements;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof PdfaProperty && getName().equals(((PdfaProperty) other).getName());
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(getName());
	}
}
