/*
 * Tests XmpMetadata. Properties put under prefixed keys are written as an x:xmpmeta document
 * inside an xpacket wrapper and parsed back into the same keys and values. The packet and read
 * helpers convert through UTF-8 byte streams. Further tests cover language alternatives, rdf:value
 * with qualifiers, the qualifier rules of SimpleNode, registering a prefix before use, templates
 * read from text, and how unreadable packets and properties are reported.
 */
package app.pdf.objects;

import static org.junit.Assert.*;

import app.pdf.core.runtime.port.system.TextSource;
import app.pdf.core.runtime.port.system.io.AbstractByteStream;
import app.pdf.core.runtime.port.system.io.InputByteStream;
import geo.layer.PropertyFactory;
import geo.layer.PropertyInfo;
import geo.layer.PropertyValue;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.PageTreeException;
import geo.layer.runtime.core.lang.system.DateTime;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.List;

import org.junit.Test;

/**
 * XMP metadata written as an xpacket and read back; languages, qualifiers, keys, templates.
 */
public class XmpMetadataTest
{
	private static String packet(XmpMetadata metadata)
	{
		AbstractByteStream out = new AbstractByteStream();
		metadata.serialize(out, 0);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private static XmpMetadata read(String packet)
	{
		return new XmpMetadata(new AbstractByteStream(packet.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void buildsWritesAndReadsBackAPacket()
	{
		XmpMetadata metadata = new XmpMetadata();
		metadata.put("dc:title", PropertyValue.array("Alt", List.of(new PropertyValue("Hello").withLang("x-default"))));
		metadata.put("xmp:CreateDate", new PropertyValue(new DateTime(LocalDateTime.parse("2024-01-01T13:00:00"), ZoneOffset.UTC)));
		String text = packet(metadata);
		// The wrapper opens with a byte order mark in its begin attribute and closes with an
		// end="r" marker.
		assertTrue(text.startsWith("<?xpacket begin=\"\uFEFF\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>\n<x:xmpmeta") && text.endsWith("</x:xmpmeta>\n<?xpacket end=\"r\"?>"));
		// The date is written in UTC with a tenth-of-a-second fraction, as 13:00:00.0Z.
		assertTrue(text.contains("<rdf:li xml:lang=\"x-default\">Hello</rdf:li>") && text.contains(">2024-01-01T13:00:00.0Z</xmp:CreateDate>"));
		XmpMetadata back = read(text);
		// The size of 2 counts both properties, and a language alternative prints its value
		// followed by its language in parentheses.
		assertEquals("2 Hello (x-default)", back.size() + " " + back.get("dc:title"));
		// Reading registers the prefixes found in the packet, so dc is known afterwards.
		assertTrue(back.getNamespaceMap().containsKey("dc"));
	}

	@Test
	public void languageAlternativesAndQualifiers()
	{
		XmpMetadata metadata = new XmpMetadata();
		metadata.put("dc:title", PropertyValue.array("Alt", List.of(new PropertyValue("Hi").withLang("en"), new PropertyValue("Hallo").withLang("de"))));
		PropertyValue title = read(packet(metadata)).get("dc:title");
		assertEquals("Alt", title.getArrayType());
		// Alternative items keep their order, so the second item is the de entry.
		assertEquals("de", title.getItems().get(1).getLang());
		// With rdf:parseType Resource, the property's value is taken from rdf:value and q:a is
		// kept as a qualifier on it.
		XmpMetadata qualified = read("<x:xmpmeta xmlns:x='adobe:ns:meta/'><rdf:RDF xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#'>"
			+ "<rdf:Description xmlns:dc='http://purl.org/dc/elements/1.1/' xmlns:q='urn:q'><dc:source rdf:parseType='Resource'>"
			+ "<rdf:value>v</rdf:value><q:a>1</q:a></dc:source></rdf:Description></rdf:RDF></x:xmpmeta>");
		assertEquals("v", String.valueOf(qualified.get("dc:source")));
		// When written out again, qualifiers come before rdf:value.
		assertTrue(packet(qualified).contains("<q:a>1</q:a>\n     <rdf:value>v</rdf:value>"));
		// A node built on its own, outside any metadata, to test its qualifier rules directly.
		SimpleNode node = new SimpleNode(PropertyFactory.create("dc", "format", "urn:dc", new PropertyValue("x")), new XmpPacket(new XmpDocument()),
			new XmpDocument());
		PropertyInfo lang = PropertyFactory.createWithValue(PropertyInfo.langQualifier(), new PropertyValue("en"));
		node.addQualifier(lang);
		// Adding the same language qualifier twice is refused. The q:a qualifier, which is
		// accepted when read from a packet, is refused when added here.
		assertThrows(ArgumentException.class, () -> node.addQualifier(lang));
		assertThrows(PageTreeException.class, () -> node.addQualifier(PropertyFactory.create("q", "a", "urn:q", new PropertyValue("1"))));
		// The language qualifier is written as an xml:lang attribute on the element.
		assertEquals("<dc:format xml:lang=\"en\" xmlns:dc=\"urn:dc\">x</dc:format>",
			((geo.layer.engine.internal.ported.system.xml.AbstractNode) node.toXmlNode()).getOuterXml());
	}

	@Test
	public void keysPrefixesAndTemplates()
	{
		XmpMetadata metadata = new XmpMetadata();
		metadata.put("pdfaid:part", new PropertyValue("1"));
		// A second put under the same key replaces the first value.
		metadata.put("pdfaid:part", new PropertyValue("2"));
		assertEquals("2", metadata.get("pdfaid:part").toString());
		// An unregistered prefix is refused. setProperty registers the prefix with its namespace,
		// and after that the key can be put.
		assertThrows(ArgumentException.class, () -> metadata.put("my:key", new PropertyValue("v")));
		metadata.setProperty("my", "urn:my");
		metadata.put("my:key", new PropertyValue("v"));
		// removeKey returns true when it removed an entry, and afterwards hasKey, like
		// containsKey, reports the key absent.
		assertTrue(metadata.containsKey("my:key") && metadata.removeKey("my:key"));
		assertFalse(metadata.hasKey("my:key"));
		assertEquals("urn:my", metadata.getProperty("my"));
		// The template is a bare element with no namespace declaration, yet the pdfaid property is
		// read from it.
		XmpMetadata template = new XmpMetadata(new TextSource("<pdfaid:conformance>B</pdfaid:conformance>"), 6);
		assertEquals("B", template.get("pdfaid:conformance").toString());
	}

	@Test
	public void unreadablePacketsAndProperties()
	{
		// A packet cut off mid-tag still counts as one packet but yields no properties.
		XmpMetadata broken = read("<x:xmpmeta xmlns:x='adobe:ns:meta/'><rdf:RDF");
		assertEquals(1, broken.getPacketCount());
		assertEquals(0, broken.size());
		XmpDocument document = new XmpDocument();
		document.load(new InputByteStream(new AbstractByteStream(("<x:xmpmeta xmlns:x='adobe:ns:meta/'><rdf:RDF xmlns:rdf='"
			+ "http://www.w3.org/1999/02/22-rdf-syntax-ns#'><rdf:Description xmlns:dc='urn:dc' dc:format='a/b'>"
			+ "<dc:title><b/>x</dc:title></rdf:Description></rdf:RDF></x:xmpmeta>").getBytes()), true));
		// dc:format, given as an attribute, is read as an entry. dc:title holds a child element
		// next to its text and cannot be read.
		XmpPacket packet = new XmpPacket(document.getDocumentElement(), document);
		assertEquals(1, packet.getCount());
		assertEquals("dc:format=a/b", packet.findEntry("dc:format").getInfo().toString());
		// The unreadable property does not stop the packet from loading, so the count is 1. Its
		// error is kept with the property name in front.
		assertEquals("dc:title: Wrong format of property", packet.getError().getMessage());
	}
}
