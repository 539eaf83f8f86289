package geo.layer.core.dotnet.system.xml.reader;

import geo.layer.core.dotnet.system.xml.errors.EmptyCollectionException;
import geo.layer.core.dotnet.system.xml.io.InputSource;
import geo.layer.engine.internal.ported.system.xml.DomException;
import geo.layer.engine.internal.ported.system.xml.ReaderContext;
import geo.layer.engine.internal.ported.system.xml.UserDataRegistry;
import geo.layer.engine.internal.ported.system.xml.XmlStreamParser;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Reads XML text (XmlTextReader) with the DOM port's parser. The members carry these .NET
 * meanings: readNextNode Read, prepareRead MoveToElement, readStartOfDocument
 * MoveToFirstAttribute, readNode MoveToNextAttribute, isAttributeDefined MoveToAttribute(name),
 * hasMoreChildren IsEmptyElement, getText Value, getName BaseURI, advance ResolveEntity,
 * getPrefixFor LookupNamespace, lookupNamespace GetAttribute(localName, namespaceUri).
 */
public class TextReaderImpl extends XmlReader implements LineInfo
{
	private final XmlStreamParser parser;

	private final NamespaceManager namespaceScopes;

	private final int length;

	private NameTable nameTable;

	private int conformanceLevel;

	private int dtdProcessing = 2;

	private boolean prohibitDtd;

	private boolean namespaces = true;

	private long maxCharacters;

	// the attribute the reader is on, -1 on the node itself
	private int attribute = -1;

	/**
	 * Fragment type 9 reads a document (one root element), 1 a fragment.
	 */
	public TextReaderImpl(NameTable nameTable, InputSource input, int fragmentType, ParserContext context)
	{
		StringBuilder text = new StringBuilder();
		char[] buffer = new char[8192];
		try
		{
			for (int n; (n = input.read(buffer, 0, buffer.length)) >= 0; )
				text.append(buffer, 0, n);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		this.nameTable = nameTable;
		namespaceScopes = context.namespaces != null ? context.namespaces : new NamespaceManager(nameTable);
		length = text.length();
		conformanceLevel = fragmentType == 1 ? 1 : 2;
		parser = new XmlStreamParser(text.toString(), fragmentType, new ReaderContext(nameTable, namespaceScopes, null, context.xmlSpace));
	}

	public int getConformanceLevel()
	{
		return conformanceLevel;
	}

	public void setConformanceLevel(int level)
	{
		conformanceLevel = level;
	}

	public void setXmlResolver(UserDataRegistry resolver)
	{
		parser.setUserDataRegistry(resolver);
	}

	/**
	 * The parser always normalizes line ends and the white space in attribute values.
	 */
	public void setNormalization(boolean normalize)
	{
		if (!normalize)
			throw new EmptyCollectionException("The reader always normalizes.");
	}

	/**
	 * 0 reports all white space, 1 only significant white space (under xml:space="preserve"), 2
	 * none.
	 */
	public void setWhitespaceHandling(int handling)
	{
		parser.setWhitespaceHandling(handling);
	}

	public void setProhibitDtd(boolean prohibit)
	{
		prohibitDtd = prohibit;
	}

	/**
	 * Without namespaces a name is read whole: no prefix, no namespace.
	 */
	public void setNamespaces(boolean namespaces)
	{
		this.namespaces = namespaces;
	}

	/**
	 * 0 refuses a document type, 1 skips it, 2 reports it.
	 */
	public void setDtdProcessing(int processing)
	{
		dtdProcessing = processing;
	}

	/**
	 * No entity is declared without a DTD, so no text comes from entities and only the document
	 * limit applies.
	 */
	public void setLimits(long maxCharactersInDocument, long maxCharactersFromEntities)
	{
		maxCharacters = maxCharactersInDocument;
	}

	public void setNameTable(NameTable nameTable)
	{
		this.nameTable = nameTable;
	}

	@Override
	public boolean readNextNode()
	{
		if (maxCharacters > 0 && length > maxCharacters)
			throw new DomException("The input document has exceeded a limit set by MaxCharactersInDocument.");
		attribute = -1;
		while (parser.read())
		{
			if (parser.getNodeType() != 10)
				return true;
			if (prohibitDtd || dtdProcessing == 0)
				throw new DomException("DTD is prohibited in this XML document. Line " + getLineNumber() + ", position " + getLinePosition() + ".");
			if (dtdProcessing == 2)
				return true;
		}
		return false;
	}

	@Override
	public int getNodeType()
	{
		return parser.getNodeType();
	}

	@Override
	public String getLocalName()
	{
		return namespaces ? parser.getLocalName() : parser.getName();
	}

	@Override
	public String getPrefix()
	{
		return namespaces ? parser.getPrefix() : "";
	}

	@Override
	public String getNamespaceUri()
	{
		return namespaces ? parser.getNamespaceUri() : "";
	}

	@Override
	public String getText()
	{
		return parser.getValue();
	}

	@Override
	public String getName()
	{
		return parser.getBaseUri();
	}

	@Override
	public int getDepth()
	{
		return parser.getDepth();
	}

	@Override
	public boolean hasMoreChildren()
	{
		return parser.isEmptyElement();
	}

	@Override
	public int getAttributeCount()
	{
		return parser.getAttributeCount();
	}

	@Override
	public String getAttribute(String name)
	{
		return parser.getAttribute(name);
	}

	@Override
	public String lookupNamespace(String localName, String namespaceUri)
	{
		int at = find(localName, namespaceUri);
		return at < 0 ? null : valueAt(at);
	}

	private String valueAt(int index)
	{
		parser.moveToAttributeAt(index);
		String value = parser.getValue();
		restore();
		return value;
	}

	// The index of the attribute with this qualified name (namespace null) or local name and
	// namespace, -1 when there is none; the reader stays where it was.
	private int find(String name, String namespaceUri)
	{
		for (int i = 0; i < parser.getAttributeCount(); i++)
		{
			parser.moveToAttributeAt(i);
			if (namespaceUri == null ? parser.getName().equals(name)
				: parser.getLocalName().equals(name) && parser.getNamespaceUri().equals(namespaceUri))
			{
				restore();
				return i;
			}
		}
		restore();
		return -1;
	}

	private void restore()
	{
		if (attribute < 0)
			parser.moveToElement();
		else
			parser.moveToAttributeAt(attribute);
	}

	private boolean moveTo(int index)
	{
		if (index < 0 || index >= parser.getAttributeCount())
			return false;
		parser.moveToAttributeAt(attribute = index);
		return true;
	}

	@Override
	public boolean moveToAttribute(String localName, String namespaceUri)
	{
		return moveTo(find(localName, namespaceUri == null ? "" : namespaceUri));
	}

	@Override
	public boolean isAttributeDefined(String name)
	{
		return moveTo(find(name, null));
	}

	@Override
	public boolean readStartOfDocument()
	{
		return moveTo(0);
	}

	@Override
	public boolean readNode()
	{
		return moveTo(attribute + 1);
	}

	@Override
	public boolean prepareRead()
	{
		attribute = -1;
		return parser.moveToElement();
	}

	@Override
	public String getPrefixFor(String prefix)
	{
		return namespaceScopes.lookupNamespace(prefix);
	}

	@Override
	public void advance()
	{
		parser.resolveEntity();
	}

	@Override
	public int getReadState()
	{
		return parser.getReadState();
	}

	@Override
	public boolean isEof()
	{
		return getReadState() == 3;
	}

	/**
	 * True once reading has stopped, on an error or at the end.
	 */
	@Override
	public boolean hasError()
	{
		return getReadState() == 2 || getReadState() == 3;
	}

	@Override
	public NameTable getNameTable()
	{
		return nameTable;
	}

	@Override
	public void close()
	{
		parser.close();
	}

	@Override
	public boolean hasLineInfo()
	{
		return true;
	}

	@Override
	public int getLineNumber()
	{
		return parser.getLineNumber();
	}

	@Override
	public int getLinePosition()
	{
		return parser.getLinePosition();
	}
}
