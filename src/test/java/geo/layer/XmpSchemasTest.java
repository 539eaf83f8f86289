/*
 * Round-trips a PDF/A extension schema through XML nodes and checks the text output of two XMP
 * schemas. Typed values are normalised or refused and text is escaped, and a fresh resource event
 * fills in only its instance id and its time.
 */
package geo.layer;

import static org.junit.Assert.*;

import geo.layer.core.internal.dynamicmedia.DynamicMediaSchema;
import geo.layer.core.internal.platform.base.exceptions.NullArgumentException;
import geo.layer.core.internal.resourceevents.ResourceEventSchema;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.engine.internal.ported.system.xml.ElementNode;
import geo.layer.engine.internal.ported.system.xml.StreamDocument;

import org.junit.Test;

/**
 * XMP schemas: PDF/A extension value type round trip, dynamic media and resource event fields.
 */
public class XmpSchemasTest
{
	@Test
	public void pdfaValueTypeRoundTrip()
	{
		PdfaSchema schema = new PdfaSchema("Invoice", "urn:inv#", "inv", "Invoice data");
		schema.addProperty(new PdfaProperty("total", "Real", "Sum"));
		// A second property named "total" does not survive: two properties come back, and the
		// first is still Real with the description Sum.
		schema.addProperty(new PdfaProperty("total", "Integer", "again"));
		schema.addProperty(new PdfaProperty("due", "Date", ""));
		StreamDocument document = new StreamDocument();
		// parse expects the value types as list items in an rdf:Seq under one element, so the test
		// builds that nesting around the output of toXmp.
		ElementNode types = document.createElementQualified("pdfaExtension:valueType", "urn:e");
		ElementNode seq = document.createElementQualified("rdf:Seq", XmpSchemaRegistry.RDF_NAMESPACE);
		types.appendChild(seq);
		for (Object li : schema.toXmp(document))
			seq.appendChild((ElementNode) li);
		PdfaSchema back = (PdfaSchema) PdfaSchema.parse(types).getElement(0);
		assertEquals("Invoice urn:inv# inv Invoice data", String.join(" ", back.getType(), back.getNamespaceUri(), back.getPrefix(), back.getDescription()));
		assertEquals(2, back.getProperties().size());
		// The property element's text content joins the texts of its children: name, value type
		// and description.
		assertEquals("totalRealSum", ((ElementNode) ((PdfaProperty) back.getProperties().getElement(0)).toElements(document).getElement(0)).getTextContent());
	}

	@Test
	public void typedAndEventProperties()
	{
		DynamicMediaSchema media = new DynamicMediaSchema();
		// The leading space is trimmed and "TRUE" comes out as "True"; each property is written as
		// one line in the order it was set, with & escaped.
		media.setProperty("xmpDM:audioSampleRate", " 44100");
		media.setProperty("xmpDM:good", "TRUE");
		media.setProperty("xmpDM:album", "A & B");
		assertEquals("<xmpDM:audioSampleRate>44100</xmpDM:audioSampleRate>\n<xmpDM:good>True</xmpDM:good>\n<xmpDM:album>A &amp; B</xmpDM:album>\n",
			media.serialize());
		assertThrows(ArgumentException.class, () -> media.setProperty("xmpDM:audioSampleRate", "fast"));
		assertThrows(NullArgumentException.class, () -> media.setProperty(null, "1"));
		// The generated id, a lowercase UUID in 8-4-4-4-12 form, and the timestamp, ten digits or
		// dashes then T, eight digits or colons and Z, change on each run, so both are masked
		// before comparing.
		String event = new ResourceEventSchema().serialize().replaceAll("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}", "ID").replaceAll("[0-9-]{10}T[0-9:]{8}Z", "T");
		assertEquals("<stEvt:action></stEvt:action>\n<stEvt:changed></stEvt:changed>\n<stEvt:instanceID>xmp.iid:ID</stEvt:instanceID>\n"
			+ "<stEvt:parameters></stEvt:parameters>\n<stEvt:softwareAgent></stEvt:softwareAgent>\n<stEvt:when>T</stEvt:when>\n", event);
	}
}
