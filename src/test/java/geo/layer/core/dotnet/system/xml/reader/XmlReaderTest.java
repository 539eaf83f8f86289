/*
 * Tests a pull XML reader and the XmlDocument tree loaded from it. events turns a whole read into
 * one string of depth, node-type number and qualified name per node, so a document's read order is
 * checked in one assert. Other tests cover read states and rejected input, settings that loosen
 * conformance, DTD and namespace handling, subtree readers, descendant search, inner XML, tree
 * edits, inherited xml:space and xml:lang, and XPath selection with a namespace manager.
 */
package geo.layer.core.dotnet.system.xml.reader;

import static org.junit.Assert.*;

import geo.layer.core.dotnet.system.xml.errors.EmptyCollectionException;
import geo.layer.core.dotnet.system.xml.io.InputSource;
import geo.layer.engine.internal.port.system.exceptions.ArgumentException;
import geo.layer.engine.internal.ported.system.xml.DomException;

import org.junit.Test;

/**
 * XML pulled with XmlReader into an XmlDocument; reader rules; tree edits, XPath.
 */
public class XmlReaderTest
{
	private static XmlReader reader(String xml, ReaderSettings settings)
	{
		return XmlReader.createWithSettings(new InputSource(xml), settings);
	}

	/**
	 * For "<a x='1'>t<b/></a>" this gives "01a 13 11b 015a". The text node has no name, so its
	 * entry is just depth 1 and its type; attributes produce no entries.
	 */
	private static String events(XmlReader r)
	{
		StringBuilder out = new StringBuilder();
		while (r.readNextNode())
			out.append(r.getDepth()).append(r.getNodeType()).append(r.getQualifiedName()).append(' ');
		return out.toString().trim();
	}

	private static XmlDocument load(String xml)
	{
		XmlDocument doc = new XmlDocument();
		doc.load(reader(xml, null));
		return doc;
	}

	@Test
	public void pullsNodesAndLoadsTheTree()
	{
		assertEquals("01a 13 11b 015a", events(reader("<a x='1'>t<b/></a>", null)));
		XmlDocument doc = load("<a x='1'>t<b/></a>");
		// The serializer writes double-quoted attributes and empty elements as "<b />".
		assertEquals("<a x=\"1\">t<b /></a>", doc.toXmlString());
		assertEquals("t", doc.getDocumentElement().getTextContent());
	}

	@Test
	public void readStatesAndErrors()
	{
		XmlReader r = reader("<a><b></a>", null);
		// The asserts fix the state order: 0 before reading, 1 while reading, 2 after the
		// mismatched end tag throws, 4 after dispose.
		assertEquals(0, r.getReadState());
		r.readNextNode();
		assertEquals(1, r.getReadState());
		r.readNextNode();
		assertThrows(DomException.class, r::readNextNode);
		assertEquals(2, r.getReadState());
		XmlReader t = reader("<a>t</a>", null);
		t.readNextNode();
		t.readNextNode();
		assertThrows(EmptyCollectionException.class, t::readSubtree);
		events(t);
		assertTrue(t.isEof());
		t.dispose();
		assertEquals(4, t.getReadState());
		// Default settings reject a DOCTYPE and a second root element.
		assertThrows(DomException.class, () -> events(reader("<!DOCTYPE a><a/>", null)));
		assertThrows(DomException.class, () -> events(reader("<a/><b/>", null)));
	}

	@Test
	public void settingsChooseWhatIsRead()
	{
		ReaderSettings loose = new ReaderSettings();
		loose.setConformanceLevel(1);
		loose.setProhibitDtd(false);
		loose.setDtdProcessing(1);
		// Conformance 1 with DTD allowed skips the DOCTYPE and accepts two roots; with namespaces
		// off, p:a is read as a plain name.
		assertEquals("01a 01b", events(reader("<!DOCTYPE a><a/><b/>", loose)));
		loose.setNamespaces(false);
		assertEquals("01p:a", events(reader("<p:a xmlns:p='urn:p'/>", loose)));
	}

	@Test
	public void subtreesSkipsAndInnerXml()
	{
		XmlReader r = reader("<a><b k='v'><c/>x</b><d>y</d><e><f/></e></a>", null);
		r.readNextNode();
		r.readNextNode();
		assertEquals("v", r.lookupNamespaceOf("k", ""));
		XmlReader sub = r.readSubtree();
		// The subtree reader counts depth from b, which reads as depth 0. When it is used up, the
		// outer reader is left on b.
		assertEquals("01b 11c 13 015b", events(sub));
		assertEquals("b", r.getLocalName());
		r.readNextNode();
		// The search skips d and stops on e. readInnerXml returns e's content and leaves the
		// reader on a node of type 15, from which no further e is found.
		assertTrue(r.readToDescendant("e"));
		assertEquals("<f />", r.readInnerXml());
		assertEquals(15, r.getNodeType());
		assertFalse(r.readToDescendant("e"));
		XmlReader end = reader("<a><b/></a>", null);
		while (end.getNodeType() != 15)
			end.readNextNode();
		// Positioned on the final end node there is no inner content, and the read reaches EOF.
		assertEquals("", end.readInnerXml());
		assertTrue(end.isEof());
	}

	@Test
	public void treeEditsAndXPath()
	{
		XmlDocument doc = load("<r xmlns:p='urn:p' xml:lang='de'><p:a>1</p:a><b xml:space='preserve'/></r>");
		XmlElement r = doc.getDocumentElement();
		AbstractXmlNode a = r.getFirstChild();
		AbstractXmlNode b = a.getNextSibling();
		// insertBefore moves the existing b rather than copying it, so a's previous sibling
		// becomes b.
		r.insertBefore(b, a);
		assertEquals("<r xmlns:p=\"urn:p\" xml:lang=\"de\"><b xml:space=\"preserve\" /><p:a>1</p:a></r>", doc.toXmlString());
		assertEquals(b, a.getPreviousSibling());
		// Appending r under its own child a is rejected.
		assertThrows(ArgumentException.class, () -> a.appendChild(r));
		r.removeChild(a);
		assertEquals(1, r.getChildNodes().getLength());
		// b sets its own xml:space but inherits xml:lang de from r.
		assertEquals(2, b.getXmlSpaceMode());
		assertEquals("de", b.getXmlLang());
		r.appendChild(a);
		NamespaceManager ns = new NamespaceManager(doc.getNameTable());
		ns.addNamespace("q", "urn:p");
		// Prefix q is bound to the same URI as p, so //q:a matches p:a: the match goes by URI, not
		// by prefix.
		XmlNodeList found = doc.addAttribute("//q:a", ns);
		assertEquals(a, found.item(0));
		assertEquals("urn:p", r.collectNamespaces().lookupNamespace("p"));
		assertEquals(doc.toXmlString(), doc.cloneNode(true).toXmlString());
	}
}
