/*
 * Parses XML text held whole in memory as a forward-only cursor: each read() scans from pos to the
 * next node and stores its type, names and value in fields that the getters return. Open elements
 * sit on the open and preserve stacks for end-tag matching, depth and xml:space, while namespace
 * declarations go into the context's XPathContext, one scope per element, popped at the next read
 * after that element ends. The current start tag's attributes sit in a list that the moveTo
 * methods step through. A DomException puts the reader in state 2, after which read returns false.
 */
package geo.layer.engine.internal.ported.system.xml;

import geo.layer.core.internal.platform.system.io.AbstractByteStream;
import geo.layer.core.internal.platform.system.io.InputSource;
import geo.layer.core.port.net.system.ArgumentOutOfRangeException;
import geo.layer.core.port.net.system.PageTreeException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads XML text node by node (System.Xml XmlTextReader) with namespaces resolved. Character
 * references and the predefined entities are expanded; there are no entity declarations, so any
 * other entity is an error. Malformed text throws DomException with line and position. White
 * space handling: 0 all, 1 significant only (under xml:space="preserve"), 2 none.
 */
public class XmlStreamParser extends XmlReader implements ObjectRegistry, DocumentTypeHolder
{
	/**
	 * Looks for an encoding name in a declaration at the very start; the first 200 bytes are read
	 * as ISO-8859-1, so the declaration is found in any ASCII-compatible encoding.
	 */
	private static final Pattern ENCODING = Pattern.compile("^<\\?xml[^>]*encoding\\s*=\\s*[\"']([A-Za-z0-9._-]+)");

	private final String text;

	private final ReaderContext context;

	// Fragment type 9 reads a document: one root element and no text beside it.
	private final boolean wholeDocument;

	/**
	 * Offset in text of the next unread character.
	 */
	private int pos;

	private int whitespaceHandling;

	// Kept for external resources; this reader loads none.
	private UserDataRegistry resolver;

	private int readState;

	private RuntimeException error;

	private int nodeType;

	/**
	 * Offset where the current node began, for getLineNumber and getLinePosition.
	 */
	private int nodeStart;

	private int depth;

	private String name = "";

	private String prefix = "";

	private String localName = "";

	private String namespaceUri = "";

	private String value = "";

	private boolean emptyElement;

	// name, prefix, local name, namespace, value
	private final ArrayList<String[]> attributes = new ArrayList<>();

	/**
	 * Index into attributes of the attribute the reader is on; -1 when on the node itself.
	 */
	private int attribute = -1;

	/**
	 * Set while on the text part of the current attribute's value.
	 */
	private boolean onAttributeValue;

	/**
	 * Qualified names of the elements not yet closed, innermost last; its size is the depth of the
	 * next node.
	 */
	private final ArrayList<String> open = new ArrayList<>();

	/**
	 * Whether xml:space preserve holds inside each open element, parallel to open.
	 */
	private final ArrayList<Boolean> preserve = new ArrayList<>();

	/**
	 * Set when the current node ends an element's scope; its bindings are popped at the next read,
	 * so they stay in the context while the caller is still on the node.
	 */
	private boolean popScope;

	private boolean rootSeen;

	private boolean docTypeSeen;

	public XmlStreamParser(String xml, int fragmentType, ReaderContext context)
	{
		// Line ends are normalised first, so "\r\n" or a lone "\r" count as one line feed in
		// values, lines and positions.
		text = xml.replace("\r\n", "\n").replace('\r', '\n');
		this.context = context;
		wholeDocument = fragmentType == 9;
	}

	public XmlStreamParser(AbstractByteStream stream, SymbolTable names)
	{
		// A whole document with no DTD and xml:space not preserved.
		this(decode(stream), 9, new ReaderContext(names, new NameTable(names), null, 0));
	}

	public XmlStreamParser(InputSource input, SymbolTable names)
	{
		this(readAll(input), 9, new ReaderContext(names, new NameTable(names), null, 0));
	}

	/**
	 * The text of the stream: a byte order mark or the declared encoding decides, else UTF-8.
	 */
	private static String decode(AbstractByteStream stream)
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = stream.read(buffer, 0, buffer.length)) > 0; )
		{
			bytes.write(buffer, 0, n);
		}
		byte[] data = bytes.toByteArray();
		// Fewer than two bytes give zeros here and match no byte order mark.
		int b0 = data.length > 1 ? data[0] & 0xFF : 0;
		int b1 = data.length > 1 ? data[1] & 0xFF : 0;
		if (b0 == 0xFE && b1 == 0xFF || b0 == 0xFF && b1 == 0xFE)
		{
			// The UTF-16 decoder takes the byte order from the mark and drops it.
			return new String(data, StandardCharsets.UTF_16);
		}
		if (b0 == 0xEF && b1 == 0xBB && data.length > 2 && (data[2] & 0xFF) == 0xBF)
		{
			// The three-byte UTF-8 mark is cut off before decoding.
			return new String(data, 3, data.length - 3, StandardCharsets.UTF_8);
		}
		Matcher m = ENCODING.matcher(new String(data, 0, Math.min(data.length, 200), StandardCharsets.ISO_8859_1));
		// A name Charset does not know makes Charset.forName throw.
		return new String(data, m.find() ? Charset.forName(m.group(1)) : StandardCharsets.UTF_8);
	}

	private static String readAll(InputSource input)
	{
		StringBuilder sb = new StringBuilder();
		char[] buffer = new char[8192];
		try
		{
			// The loop ends when read returns a negative count.
			for (int n; (n = input.read(buffer, 0, buffer.length)) >= 0; )
			{
				sb.append(buffer, 0, n);
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return sb.toString();
	}

	@Override
	public boolean read()
	{
		// States 2, 3 and 4 (error, end of file, closed) stop reading for good.
		if (readState > 1)
		{
			return false;
		}
		readState = 1;
		// The attribute position and list belong to the previous node and are reset first.
		attribute = -1;
		onAttributeValue = false;
		attributes.clear();
		if (popScope)
		{
			context.namespaces.popScope();
			popScope = false;
		}
		try
		{
			// Unreported white space makes scan return false; the loop then records the next
			// node's start and scans again.
			do
			{
				nodeStart = pos;
				if (pos == text.length())
				{
					return endOfFile();
				}
			}
			while (!scan());
			return true;
		}
		catch (DomException e)
		{
			// The error stays available through getDeferredError.
			readState = 2;
			error = e;
			throw e;
		}
	}

	private boolean endOfFile()
	{
		if (!open.isEmpty())
		{
			// Elements still open at the end are listed outermost first, so "<a><b>" reports "a,
			// b".
			throw error("Unexpected end of file has occurred. The following elements are not closed: " + String.join(", ", open) + ".");
		}
		// A fragment may be empty, but a whole document needs one root element.
		if (wholeDocument && !rootSeen)
		{
			throw error("Root element is missing.");
		}
		readState = 3;
		// At the end the reader reports node type 0 with an empty name and value.
		setNode(0, "", "");
		return false;
	}

	/**
	 * Reads the node at pos; false when it is white space that is not reported.
	 */
	private boolean scan()
	{
		if (!text.startsWith("<", pos))
		{
			return scanText();
		}
		if (text.startsWith("<!--", pos))
		{
			setNode(8, "", until("-->", pos + 4));
		}
		else if (text.startsWith("<![CDATA[", pos))
		{
			// In a whole document CDATA is allowed only inside the root element, while comments
			// and processing instructions may stand outside it.
			if (open.isEmpty() && wholeDocument)
			{
				throw error("Data at the root level is invalid.");
			}
			setNode(4, "", until("]]>", pos + 9));
		}
		else if (text.startsWith("<!DOCTYPE", pos))
		{
			scanDocType();
		}
		else if (text.startsWith("<?", pos))
		{
			scanProcessingInstruction();
		}
		else if (text.startsWith("</", pos))
		{
			scanEndTag();
		}
		else
		{
			scanStartTag();
		}
		return true;
	}

	private boolean scanText()
	{
		int end = text.indexOf('<', pos);
		String raw = text.substring(pos, end < 0 ? text.length() : end);
		if (XmlCharacters.isOnlyWhitespace(raw))
		{
			pos += raw.length();
			// Inside an element its preserve entry decides, with none open the context's
			// xml:space, where 2 means preserve; preserved white space is type 14, other white
			// space 13.
			int type = (preserve.isEmpty() ? context.xmlSpace == 2 : preserve.get(preserve.size() - 1)) ? 14 : 13;
			// Handling 2 drops all white space and handling 1 only type 13; white space beside the
			// root of a whole document is allowed, unlike other text.
			if (whitespaceHandling == 2 || whitespaceHandling == 1 && type == 13)
			{
				return false;
			}
			setNode(type, "", raw);
			return true;
		}
		if (open.isEmpty() && wholeDocument)
		{
			throw error("Data at the root level is invalid.");
		}
		String decoded = decode(raw, false);
		pos += raw.length();
		setNode(3, "", decoded);
		return true;
	}

	private void scanStartTag()
	{
		pos++;
		String qname = scanName();
		boolean empty = false;
		while (true)
		{
			// Attributes must be parted from the name and from each other by white space, so "<a
			// b='1'c='2'>" fails at c.
			boolean space = skipWhitespace();
			if (text.startsWith("/>", pos) || text.startsWith(">", pos))
			{
				empty = text.charAt(pos) == '/';
				pos += empty ? 2 : 1;
				break;
			}
			if (pos < text.length() && !space)
			{
				throw error("'" + text.charAt(pos) + "' is an unexpected token. Expecting white space.");
			}
			String attributeName = scanName();
			skipWhitespace();
			expect('=');
			skipWhitespace();
			char quote = pos < text.length() ? text.charAt(pos) : ' ';
			int close = quote == '"' || quote == '\'' ? text.indexOf(quote, pos + 1) : -1;
			if (close < 0)
			{
				throw error("The attribute value of '" + attributeName + "' is not a quoted string.");
			}
			// Double or single quotes; the value ends at the next quote of the same kind and is
			// decoded as an attribute value.
			String attributeValue = decode(text.substring(pos + 1, close), true);
			pos = close + 1;
			for (String[] a : attributes)
			{
				// Duplicates are found by the qualified name as written, before prefixes are
				// resolved.
				if (a[0].equals(attributeName))
				{
					throw error("'" + attributeName + "' is a duplicate attribute name.");
				}
			}
			attributes.add(new String[] { attributeName, "", "", "", attributeValue });
		}
		XPathContext namespaces = context.namespaces;
		// The scope is pushed and filled before any name is resolved, so an element and its
		// attributes may use prefixes declared on that same element.
		namespaces.pushScope();
		// An empty element has no end tag, so its scope goes at the next read.
		popScope = empty;
		Boolean spacePreserved = preserve.isEmpty() ? context.xmlSpace == 2 : preserve.get(preserve.size() - 1);
		for (String[] a : attributes)
		{
			if (a[0].equals("xmlns") || a[0].startsWith("xmlns:"))
			{
				namespaces.addNamespace(a[0].length() == 5 ? "" : a[0].substring(6), a[4]);
			}
			else if (a[0].equals("xml:space"))
			{
				// "preserve" turns it on, "default" off, and any other value keeps what the parent
				// had.
				spacePreserved = a[4].equals("preserve") || !a[4].equals("default") && spacePreserved;
			}
		}
		for (String[] a : attributes)
		{
			String[] resolved = resolve(a[0], false);
			// Fills slots 1 to 3 with prefix, local name and namespace; "xmlns:p" resolves to the
			// xmlns namespace through the always-bound "xmlns" prefix.
			System.arraycopy(resolved, 0, a, 1, 3);
		}
		setNode(1, qname, "");
		emptyElement = empty;
		// A second element at depth 0 of a whole document, as in "<a/><b/>", is a second root.
		if (wholeDocument && open.isEmpty())
		{
			if (rootSeen)
			{
				throw error("There are multiple root elements.");
			}
			rootSeen = true;
		}
		// Only an element with content stays open; the depth set above counts the elements that
		// enclose it.
		if (!empty)
		{
			open.add(qname);
			preserve.add(spacePreserved);
		}
	}

	private void scanEndTag()
	{
		pos += 2;
		String qname = scanName();
		skipWhitespace();
		expect('>');
		if (open.isEmpty())
		{
			throw error("Unexpected end tag '" + qname + "'.");
		}
		String started = open.remove(open.size() - 1);
		// Tags match by the qualified name as written, so "<p:a></q:a>" fails even when p and q
		// name one namespace.
		if (!started.equals(qname))
		{
			throw error("The '" + started + "' start tag does not match the end tag of '" + qname + "'.");
		}
		// setNode comes after the pop, so an end tag gets the same depth as its start tag.
		preserve.remove(preserve.size() - 1);
		setNode(15, qname, "");
		popScope = true;
	}

	private void scanProcessingInstruction()
	{
		pos += 2;
		String target = scanName();
		String data = until("?>", pos);
		int start = 0;
		while (start < data.length() && XmlCharacters.isWhitespace(data.charAt(start)))
		{
			start++;
		}
		// Only a lowercase "xml" at offset 0 is a declaration; "XML", or a declaration anywhere
		// later, throws.
		if (target.equalsIgnoreCase("xml"))
		{
			if (nodeStart != 0 || !target.equals("xml"))
			{
				throw error("Unexpected XML declaration. The XML declaration must be the first node in the document.");
			}
			// The declaration's value is trimmed at both ends; other processing instructions lose
			// only leading white space.
			setNode(17, target, data.trim());
		}
		else
		{
			setNode(7, target, data.substring(start));
		}
	}

	private void scanDocType()
	{
		// One DOCTYPE per text, and only before the root element.
		if (docTypeSeen || rootSeen || !open.isEmpty())
		{
			throw error("Unexpected DTD declaration.");
		}
		docTypeSeen = true;
		pos += 9;
		skipWhitespace();
		String docTypeName = scanName();
		skipWhitespace();
		String publicId = null;
		String systemId = null;
		if (text.startsWith("PUBLIC", pos) || text.startsWith("SYSTEM", pos))
		{
			boolean isPublic = text.startsWith("PUBLIC", pos);
			pos += 6;
			skipWhitespace();
			// PUBLIC takes a public and a system literal, SYSTEM only a system literal.
			publicId = isPublic ? quoted() : null;
			skipWhitespace();
			systemId = quoted();
			skipWhitespace();
		}
		String subset = "";
		if (text.startsWith("[", pos))
		{
			int end = pos + 1;
			// Stops at the first ']' outside quotes, so <!ATTLIST a b CDATA "]"> in the subset
			// does not end it early.
			for (char quote = 0; end < text.length() && (quote != 0 || text.charAt(end) != ']'); end++)
			{
				char c = text.charAt(end);
				quote = quote == 0 && (c == '"' || c == '\'') ? c : quote == c ? 0 : quote;
			}
			// The subset text, without its brackets, becomes the node's value.
			subset = text.substring(pos + 1, Math.min(end, text.length()));
			pos = end + 1;
			skipWhitespace();
		}
		expect('>');
		setNode(10, docTypeName, subset);
		if (publicId != null)
		{
			// The identifiers are reported as attributes named PUBLIC and SYSTEM, with no prefix
			// or namespace.
			attributes.add(new String[] { "PUBLIC", "", "PUBLIC", "", publicId });
		}
		if (systemId != null)
		{
			attributes.add(new String[] { "SYSTEM", "", "SYSTEM", "", systemId });
		}
	}

	private void setNode(int type, String qname, String nodeValue)
	{
		nodeType = type;
		name = qname;
		value = nodeValue;
		depth = open.size();
		emptyElement = false;
		// Only start and end tags resolve a namespace; other nodes take their whole name as local
		// name, such as a processing instruction target.
		String[] resolved = type == 1 || type == 15 ? resolve(qname, true) : new String[] { "", qname, "" };
		prefix = resolved[0];
		localName = resolved[1];
		namespaceUri = resolved[2];
	}

	/**
	 * Prefix, local name and namespace of a qualified name in the open scopes; an attribute
	 * without a prefix has no namespace, except xmlns itself.
	 */
	private String[] resolve(String qname, boolean element)
	{
		int colon = qname.indexOf(':');
		String p = colon < 0 ? "" : qname.substring(0, colon);
		// Elements always go through the scopes, so an unprefixed element takes the default
		// namespace or ""; an unprefixed attribute gets "", except "xmlns".
		String uri = element || colon >= 0 ? context.namespaces.lookupNamespace(p) : qname.equals("xmlns") ? XPathContext.XMLNS_NAMESPACE : "";
		if (uri == null)
		{
			throw error("'" + p + "' is an undeclared prefix.");
		}
		SymbolTable names = context.names;
		// With colon -1, substring(0) is the whole name; all three strings go through the name
		// table.
		return new String[] { names.add(p), names.add(qname.substring(colon + 1)), names.add(uri) };
	}

	/**
	 * Expands character and entity references; in attribute values tabs and line feeds become
	 * spaces and '<' is an error.
	 */
	private String decode(String raw, boolean inAttribute)
	{
		StringBuilder sb = new StringBuilder(raw.length());
		for (int i = 0; i < raw.length(); i++)
		{
			char c = raw.charAt(i);
			if (c == '&')
			{
				int semicolon = raw.indexOf(';', i);
				String reference = semicolon < 0 ? "" : raw.substring(i + 1, semicolon);
				// A '&' needs a ';' after it and a reference that starts with '#' or a name
				// character, so "a & b" fails.
				if (reference.isEmpty() || !reference.startsWith("#") && !XmlCharacters.isNameStart(reference.charAt(0)))
				{
					throw error("An error occurred while parsing EntityName.");
				}
				// "&#x41;" gives "A" and "&lt;" gives "<"; i then jumps to the ';'.
				sb.append(reference.startsWith("#") ? characterReference(reference) : predefinedEntity(reference));
				i = semicolon;
			}
			else if (inAttribute && c == '<')
			{
				throw error("'<', hexadecimal value 0x3C, is an invalid attribute character.");
			}
			else
			{
				// "a\tb" in an attribute reads as "a b"; carriage returns are already line feeds
				// by now.
				sb.append(inAttribute && (c == '\t' || c == '\n') ? ' ' : c);
			}
		}
		return sb.toString();
	}

	private String predefinedEntity(String reference)
	{
		String replacement = XmlCharacters.predefinedEntity(reference);
		if (replacement == null)
		{
			throw error("Reference to undeclared entity '" + reference + "'.");
		}
		return replacement;
	}

	private String characterReference(String reference)
	{
		boolean hex = reference.startsWith("#x");
		try
		{
			int code = Integer.parseInt(reference.substring(hex ? 2 : 1), hex ? 16 : 10);
			// Accepted: code points above 0x1F, and tab, line feed and carriage return; "&#0;" or
			// "&#1;" is rejected.
			if (code > 0 && Character.isValidCodePoint(code) && (code > 0x1F || XmlCharacters.isWhitespace((char) code)))
			{
				return new String(Character.toChars(code));
			}
		}
		catch (NumberFormatException e)
		{
			// Non-digits, as in "&#xZ;", fail here, as does a number too large for an int.
			throw error("Invalid syntax for a " + (hex ? "hexadecimal" : "decimal") + " numeric entity reference.");
		}
		throw error("Invalid character reference &" + reference + ";.");
	}

	private String scanName()
	{
		int start = pos;
		if (pos >= text.length() || !XmlCharacters.isNameStart(text.charAt(pos)))
		{
			throw error(pos >= text.length() ? "Unexpected end of file while parsing Name has occurred."
				: "Name cannot begin with the '" + text.charAt(pos) + "' character.");
		}
		while (pos < text.length() && XmlCharacters.isNameChar(text.charAt(pos)))
		{
			pos++;
		}
		// Returned through the name table, so equal names share one instance.
		return context.names.add(text.substring(start, pos));
	}

	private String quoted()
	{
		char quote = pos < text.length() ? text.charAt(pos) : ' ';
		int close = quote == '"' || quote == '\'' ? text.indexOf(quote, pos + 1) : -1;
		if (close < 0)
		{
			throw error("Expecting a quoted literal.");
		}
		String literal = text.substring(pos + 1, close);
		pos = close + 1;
		return literal;
	}

	private String until(String end, int from)
	{
		int stop = text.indexOf(end, from);
		if (stop < 0)
		{
			// The position is set to the end, so the error reports where the text ran out.
			pos = text.length();
			throw error("Unexpected end of file while looking for '" + end + "'.");
		}
		pos = stop + end.length();
		return text.substring(from, stop);
	}

	private boolean skipWhitespace()
	{
		int start = pos;
		while (pos < text.length() && XmlCharacters.isWhitespace(text.charAt(pos)))
		{
			pos++;
		}
		return pos > start;
	}

	private void expect(char c)
	{
		if (pos >= text.length() || text.charAt(pos) != c)
		{
			throw error(pos >= text.length() ? "Unexpected end of file has occurred." : "'" + text.charAt(pos)
				+ "' is an unexpected token. The expected token is '" + c + "'.");
		}
		pos++;
	}

	private DomException error(String message)
	{
		return new DomException(message + " Line " + lineOf(pos) + ", position " + (pos - text.lastIndexOf('\n', pos - 1)) + ".");
	}

	private int lineOf(int offset)
	{
		int line = 1;
		for (int i = text.indexOf('\n'); i >= 0 && i < offset; i = text.indexOf('\n', i + 1))
		{
			line++;
		}
		return line;
	}

	private String[] currentAttribute()
	{
		return attributes.get(attribute);
	}

	@Override
	public int getNodeType()
	{
		// On an attribute the node type is 2, and on its value part 3.
		return attribute < 0 ? nodeType : onAttributeValue ? 3 : 2;
	}

	@Override
	public String getName()
	{
		return attribute < 0 ? name : onAttributeValue ? "" : currentAttribute()[0];
	}

	@Override
	public String getPrefix()
	{
		return attribute < 0 ? prefix : onAttributeValue ? "" : currentAttribute()[1];
	}

	@Override
	public String getLocalName()
	{
		return attribute < 0 ? localName : onAttributeValue ? "" : currentAttribute()[2];
	}

	@Override
	public String getNamespaceUri()
	{
		return attribute < 0 ? namespaceUri : onAttributeValue ? "" : currentAttribute()[3];
	}

	@Override
	public String getValue()
	{
		// An attribute and its value part report the same value.
		return attribute < 0 ? value : currentAttribute()[4];
	}

	@Override
	public int getDepth()
	{
		// An attribute of the root element has depth 1, and its value depth 2.
		return depth + (attribute < 0 ? 0 : onAttributeValue ? 2 : 1);
	}

	@Override
	public boolean isEmptyElement()
	{
		return attribute < 0 && nodeType == 1 && emptyElement;
	}

	/**
	 * Always false: without DTD processing no attribute comes from a default.
	 */
	@Override
	public boolean isDefault()
	{
		return false;
	}

	@Override
	public int getAttributeCount()
	{
		return attributes.size();
	}

	@Override
	public String getAttribute(String attributeName)
	{
		for (String[] a : attributes)
		{
			if (a[0].equals(attributeName))
			{
				return a[4];
			}
		}
		return null;
	}

	@Override
	public void moveToAttributeAt(int index)
	{
		if (index < 0 || index >= attributes.size())
		{
			throw new ArgumentOutOfRangeException("i");
		}
		attribute = index;
		onAttributeValue = false;
	}

	@Override
	public boolean moveToAttribute(String attributeLocalName, String attributeNamespace)
	{
		for (int i = 0; i < attributes.size(); i++)
		{
			// Matched by local name and resolved namespace, not by the prefix written.
			if (attributes.get(i)[2].equals(attributeLocalName) && attributes.get(i)[3].equals(attributeNamespace))
			{
				moveToAttributeAt(i);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean moveToFirstAttribute()
	{
		if (attributes.isEmpty())
		{
			return false;
		}
		moveToAttributeAt(0);
		return true;
	}

	@Override
	public boolean moveToElement()
	{
		if (attribute < 0)
		{
			return false;
		}
		attribute = -1;
		onAttributeValue = false;
		return true;
	}

	/**
	 * The whole value is one text part, as references are already expanded; an empty value has
	 * none.
	 */
	@Override
	public boolean readAttributeValue()
	{
		// Fails on the node itself, on a value part already reached, and on an empty value.
		if (attribute < 0 || onAttributeValue || currentAttribute()[4].isEmpty())
		{
			return false;
		}
		onAttributeValue = true;
		return true;
	}

	@Override
	public int getReadState()
	{
		return readState;
	}

	@Override
	public SymbolTable getNameTable()
	{
		return context.names;
	}

	/**
	 * Text read from a string or stream has no base URI.
	 */
	@Override
	public String getBaseUri()
	{
		return "";
	}

	@Override
	public EntityNameHolder getEntityName()
	{
		return null;
	}

	@Override
	public RuntimeException getDeferredError()
	{
		return error;
	}

	/**
	 * Entity references are expanded or rejected, so the reader never stops on one to resolve.
	 */
	@Override
	public boolean canResolveEntity()
	{
		return getNodeType() == 5;
	}

	@Override
	public void resolveEntity()
	{
		throw new PageTreeException("The current node is not an entity reference.");
	}

	@Override
	public int getLineNumber()
	{
		return lineOf(nodeStart);
	}

	@Override
	public int getLinePosition()
	{
		// The position is 1-based, counted in characters from the last line feed before the node.
		return nodeStart - text.lastIndexOf('\n', nodeStart - 1);
	}

	@Override
	public ReaderContext getContext()
	{
		return context;
	}

	public int getWhitespaceHandling()
	{
		return whitespaceHandling;
	}

	public void setWhitespaceHandling(int handling)
	{
		whitespaceHandling = handling;
	}

	public void setUserDataRegistry(UserDataRegistry registry)
	{
		resolver = registry;
	}

	public void close()
	{
		readState = 4;
	}
}
