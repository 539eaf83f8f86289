/*
 * Tests an XML DOM built by StreamDocument.parseString. A parsed tree is walked, edited through
 * listener-observed inserts and removals, serialized with getOuterXml or writeNode, and queried
 * with compiled XPath through a navigator. Parse errors surface as DomException with line and
 * position, and XPath errors as ExpressionException. Later tests check references, namespaces,
 * white space, lang() and numeric comparisons.
 */
package geo.layer.engine.internal.ported.system.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import geo.layer.core.internal.platform.system.io.AbstractByteStream;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.PageTreeException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * XML read into a StreamDocument, walked, edited, navigated with XPath and written back; the
 * reader's rules (well-formedness, references, namespaces, white space), lang() and the
 * relational comparisons.
 */
public class XmlDomTest
{
	private static StreamDocument parse(String xml)
	{
		StreamDocument doc = new StreamDocument();
		doc.parseString(xml);
		return doc;
	}

	/**
	 * Element names, or the values of other nodes, that the XPath selects.
	 */
	private static String select(AbstractNode from, String xpath)
	{
		// The navigator compiles the expression and runs it from the given node. Each hit is
		// unwrapped to its DOM node before printing.
		PdfValueOwner navigator = from.createNavigator();
		IList nodes = navigator.select(navigator.compile(xpath));
		StringBuilder out = new StringBuilder();
		while (nodes.moveNext())
		{
			AbstractNode node = ((PdfReaderContext) nodes.getCurrent()).getNode();
			// Node type 1 marks an element, printed by name. Any other node, such as text or a
			// comment, is printed by value.
			out.append(out.length() == 0 ? "" : " ").append(node.getNodeType() == 1 ? node.getName() : node.getValue());
		}
		return out.toString();
	}

	private static String message(String xml)
	{
		return assertThrows(DomException.class, () -> parse(xml)).getMessage();
	}

	@Test
	public void readsWalksAndWritesADocument()
	{
		StreamDocument doc = parse("<a x='1'><b>hi</b><!--c--></a>");
		ElementNode a = doc.getDocumentElement();
		assertEquals("1", a.getAttributes().getNamedItem("x").getValue());
		AbstractNode b = a.getFirstChild();
		AbstractNode comment = b.getNextSibling();
		// Node type 8 is the comment, and "hi" is b's text child.
		assertEquals("b hi 8 c", b.getName() + " " + b.getFirstChild().getValue() + " " + comment.getNodeType() + " " + comment.getValue());
		assertSame(b, comment.getPreviousSibling());
		assertSame(a, b.getParentNode());
		assertSame(null, comment.getNextSibling());
		// Attribute quotes are written as double quotes on output, whatever the source used.
		assertEquals("<a x=\"1\"><b>hi</b><!--c--></a>", doc.getOuterXml());
		assertSame(b, a.selectSingleNode("/a/b", null));
		// following:: from b skips b's own text child, which is a descendant, so only the comment
		// after b is selected.
		assertEquals("c", select(doc, "/a/b/following::node()"));
	}

	@Test
	public void rejectsMalformedTextWithItsPosition()
	{
		// Position 4 is just past the end of "<a>", where input ran out.
		assertTrue(message("<a>").endsWith("The following elements are not closed: a. Line 1, position 4."));
		assertTrue(message("<a></b>").startsWith("The 'a' start tag does not match the end tag of 'b'."));
		assertTrue(message("<a x='1' x='2'/>").startsWith("'x' is a duplicate attribute name."));
		assertTrue(message("<a/><b/>").startsWith("There are multiple root elements."));
		assertTrue(message("text").startsWith("Data at the root level is invalid."));
		assertTrue(message("").startsWith("Root element is missing."));
		assertTrue(message("<a x=1/>").contains("not a quoted string"));
		assertTrue(message("<a>\n<b x='<'/></a>").endsWith("invalid attribute character. Line 2, position 6."));
		assertTrue(message("<a><?xml version='1.0'?></a>").startsWith("Unexpected XML declaration."));
		// What was read before the error stays in the document.
		StreamDocument doc = parse("<old/>");
		assertThrows(DomException.class, () -> doc.parseString("<!--kept--><b>"));
		// Parsing again replaces the old tree, and the comment read before the failure is kept.
		assertEquals("<!--kept-->", doc.getOuterXml());
	}

	@Test
	public void expandsReferencesAndEscapesThemBack()
	{
		ElementNode r = parse("<r a='&lt;&#65;&#x42;&#9;x\ty'>&amp;&quot;&apos;&gt;</r>").getDocumentElement();
		// Character references are expanded, including &#9; which stays a tab. The literal tab is
		// normalised to a space, as attribute values require.
		assertEquals("<AB\tx y", r.getAttributes().get(0).getValue());
		assertEquals("&\"'>", r.getInnerText());
		// On output, < in attributes and & and > in text are escaped, and the tab is written as
		// &#x9; so it survives a reparse; quotes in text are left as they are.
		assertEquals("<r a=\"&lt;AB&#x9;x y\">&amp;\"'&gt;</r>", r.getOuterXml());
		// Carriage return and line feed in an attribute are written as character references so
		// they are not normalised away on reading.
		assertEquals("<r a=\"1&#xD;&#xA;2\" />", parse("<r a='1&#13;&#10;2'/>").getDocumentElement().getOuterXml());
		assertTrue(message("<r>&nbsp;</r>").startsWith("Reference to undeclared entity 'nbsp'."));
		assertTrue(message("<r>&#xZZ;</r>").startsWith("Invalid syntax for a hexadecimal numeric entity reference."));
		assertTrue(message("<r>a & b</r>").startsWith("An error occurred while parsing EntityName."));
		// A predefined entity made in the DOM expands when inserted, and its text is read only.
		EntityReferenceNode lt = r.getOwnerDocument().createEntityReference("lt");
		r.appendChild(lt);
		// Appending the entity reference adds "<" to the element's text.
		assertEquals("&\"'><", r.getInnerText());
		assertThrows(ArgumentException.class, () -> lt.getFirstChild().setValue("x"));
		List<String> removing = new ArrayList<>();
		r.getOwnerDocument().liveChildren.add((sender, e) -> removing.add(e.node.getName()));
		assertThrows(ArgumentException.class, () -> lt.removeChild(lt.getFirstChild()));
		// The removal is refused before any removal event fires, so the listener records nothing.
		assertEquals("[]", removing.toString());
	}

	@Test
	public void resolvesNamespacesAndDeclaresThemForASubtree()
	{
		StreamDocument doc = parse("<r xmlns='urn:d' xmlns:p='urn:p'><p:e p:k='1' k='2'/><f xmlns=''/><g/></r>");
		ElementNode r = doc.getDocumentElement();
		AbstractNode e = r.getFirstChild();
		assertEquals("urn:d p:e e p urn:p", r.getNamespaceURI() + " " + e.getName() + " " + e.getLocalName() + " " + e.getPrefix() + " "
			+ e.getNamespaceUri());
		assertEquals("urn:p", e.getAttributes().get(0).getNamespaceUri());
		// The default namespace does not apply to unprefixed attributes, so k has an empty
		// namespace.
		assertEquals("", e.getAttributes().get(1).getNamespaceUri());
		assertEquals(XPathContext.XMLNS_NAMESPACE, r.getAttributes().get(1).getNamespaceUri());
		assertEquals("", e.getNextSibling().getNamespaceUri());
		assertEquals("urn:p", e.getNamespaceOfPrefix("p"));
		// Serializing e alone adds the xmlns:p declaration it needs. It omits the default
		// namespace, which neither e nor its unprefixed attribute uses.
		assertEquals("<p:e p:k=\"1\" k=\"2\" xmlns:p=\"urn:p\" />", e.getOuterXml());
		assertEquals(e.getOuterXml(), e.cloneNode(true).getOuterXml());
		// g inherits urn:d, so writing it alone declares the default namespace.
		assertEquals("<g xmlns=\"urn:d\" />", r.getLastChild().getOuterXml());
		// Written as a whole, r has no redundant declarations, and f keeps its xmlns="" that
		// resets the default.
		assertEquals("<r xmlns=\"urn:d\" xmlns:p=\"urn:p\"><p:e p:k=\"1\" k=\"2\" /><f xmlns=\"\" /><g /></r>", r.getOuterXml());
		XPathContext namespaces = new XPathContext(doc.getSymbolTable());
		namespaces.addNamespace("q", "urn:p");
		// The XPath prefix need not match the document's: q maps to urn:p and finds p:e. Without a
		// namespace context the prefix is an error.
		assertSame(e, r.selectSingleNode("/*/q:e", namespaces));
		assertThrows(ExpressionException.class, () -> r.selectSingleNode("/*/q:e", null));
		assertTrue(message("<p:a/>").startsWith("'p' is an undeclared prefix."));
	}

	@Test
	public void dropsWhitespaceBetweenMarkupUnlessPreservedAndIndentsOnRequest()
	{
		StreamDocument doc = parse("<!DOCTYPE a [<!ATTLIST a v CDATA 'dv'>]>\n<a>\n  <b/>\n  <c xml:space='preserve'> <d/> </c>\n</a>");
		XmlAttribute v = doc.getDocumentElement().getAttributes().getNamedItem("v");
		assertEquals("dv", v.getValue());
		// v comes from the DTD default, not from the element, so it is not specified.
		assertFalse(v.isSpecified());
		// White space between elements is dropped, except inside c, where xml:space='preserve'
		// keeps it.
		assertEquals("<a v=\"dv\"><b /><c xml:space=\"preserve\"> <d /> </c></a>", doc.getDocumentElement().getOuterXml());
		// Preserved white space is reported with node type 14.
		assertEquals(14, doc.getDocumentElement().getLastChild().getFirstChild().getNodeType());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Only write is needed here; read returns 0 and flush does nothing.
		doc.writeNode(new AbstractByteStream()
		{
			public int read(byte[] buffer, int offset, int count)
			{
				return 0;
			}

			public void write(byte[] buffer, int offset, int count)
			{
				bytes.write(buffer, offset, count);
			}

			public void flush()
			{
			}
		});
		// writeNode writes the DOCTYPE and lays out the elements on new lines indented by two
		// spaces, leaving the preserved content of c as it was.
		assertEquals("<!DOCTYPE a [<!ATTLIST a v CDATA 'dv'>]>\n<a v=\"dv\">\n  <b />\n  <c xml:space=\"preserve\"> <d /> </c>\n</a>",
			bytes.toString());
	}

	@Test
	public void editsKeepTheChildrenLinkedAndRejectBadInserts()
	{
		StreamDocument doc = parse("<a><b/><d/></a>");
		ElementNode a = doc.getDocumentElement();
		List<String> events = new ArrayList<>();
		// liveAttributes reports each insertion with "+" and liveNotations each removal with "-".
		doc.liveAttributes.add((sender, e) -> events.add("+" + e.node.getName()));
		doc.liveNotations.add((sender, e) -> events.add("-" + e.node.getName()));
		ElementNode c = doc.createElement("", "c", "");
		a.insertBefore(c, a.getLastChild());
		AbstractNode b = a.getFirstChild();
		a.removeChild(b);
		a.appendChild(b);
		c.setText("1<2");
		assertEquals("<a><c>1&lt;2</c><d /><b /></a>", a.getOuterXml());
		// Moving b is a removal followed by an insertion, and setText adds a #text child.
		assertEquals("[+c, -b, +b, +#text]", events.toString());
		assertEquals(3, a.getChildNodes().getCount());
		// An attribute cannot be a child, a document cannot take a second root, an element cannot
		// take its own ancestor, and a node cannot move into another document.
		assertThrows(PageTreeException.class, () -> a.appendChild(doc.createAttribute("", "x", "")));
		assertThrows(DocumentStructureException.class, () -> doc.appendChild(doc.createElement("", "z", "")));
		assertThrows(ArgumentException.class, () -> c.appendChild(a));
		assertThrows(ArgumentException.class, () -> parse("<o/>").getDocumentElement().appendChild(c));
	}

	@Test
	public void langMatchesTheLanguageInScopeOrItsPrimaryPart()
	{
		StreamDocument doc = parse("<r xml:lang='en-US'><a/><b xml:lang='EN'/><c xml:lang='english'/><d xml:lang='en'/></r>");
		// lang() compares case-insensitively against the nearest xml:lang: a inherits en-US, EN
		// matches, and "english" fails because it neither equals "en" nor starts with "en-".
		assertEquals("r a b d", select(doc, "//*[lang('en')]"));
		// en-us matches r and a through the inherited en-US; b's bare EN has no region subtag and
		// does not match.
		assertEquals("r a", select(doc, "//*[lang('en-us')]"));
		assertEquals("", select(doc, "//*[lang('fr')]"));
		assertThrows(ExpressionException.class, () -> new LangFunction(null));
		// lang() takes one argument; a null argument or two arguments are rejected when the
		// expression is built.
		assertThrows(ExpressionException.class, () -> select(doc, "//*[lang('en', 'de')]"));
	}

	@Test
	public void comparesValuesAsNumbers()
	{
		StreamDocument doc = parse("<r><v>3</v><v>10</v><w>5</w><s>x</s></r>");
		assertEquals("10", select(doc, "//v[. > 4]/text()"));
		assertEquals("3", select(doc, "//v[. <= 3]/text()"));
		// A node-set comparison holds if any pair holds: v 10 >= w 5.
		assertEquals("r", select(doc, "/r[v >= w]"));
		assertEquals("r", select(doc, "/r[5 < v]"));
		// No v is below 3; 3 < 3 is false.
		assertEquals("", select(doc, "/r[v < 3]"));
		// Relational operators convert strings to numbers, so 10 > 9 holds where a string
		// comparison would not.
		assertEquals("r", select(doc, "/r['10' > '9']"));
		// "x" converts to NaN, so every comparison with it is false and both selections are empty.
		assertEquals("", select(doc, "/r[s > 0]") + select(doc, "/r[s <= 0]"));
		assertEquals("10", select(doc, "/r/v[2]/text()"));
		Expression one = new XPathExpression.Literal(1.0);
		assertTrue(new XPathExpression.Comparison(one, "<", new XPathExpression.Literal(2.0)).getStaticBoolean());
		// 1 < "x" compares against NaN and is false.
		assertFalse(new XPathExpression.Comparison(one, "<", new XPathExpression.Literal("x")).getStaticBoolean());
	}
}
