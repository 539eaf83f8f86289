/*
 * Filters another reader: readNextNode keeps reading until it reaches a node type the settings do
 * not ignore, and every other call goes straight to the wrapped reader. The settings object is
 * read on each call, so later changes to it take effect on the next read. Line information is
 * passed on only when the wrapped reader can give it.
 */
package geo.layer.core.dotnet.system.xml.reader;

/**
 * Wraps a reader and passes over the white space (13), comments and processing instructions
 * that the settings ignore.
 */
public class ConformingReader extends XmlReader implements LineInfo
{
	private final XmlReader reader;

	private final ReaderSettings settings;

	public ConformingReader(XmlReader reader, ReaderSettings settings)
	{
		this.reader = reader;
		this.settings = settings;
	}

	@Override
	public boolean readNextNode()
	{
		// The loop moves the wrapped reader itself, so a skipped node is gone for both readers.
		while (reader.readNextNode())
		{
			int type = reader.getNodeType();
			// For example, with ignoresComments set, a node of type 8 fails this test and the loop
			// reads on. A type whose setting is off is returned at once.
			if (!(type == 13 && settings.ignoresWhitespace() || type == 8 && settings.ignoresComments()
				|| type == 7 && settings.ignoresProcessingInstructions()))
				return true;
		}
		// The wrapped reader has no more nodes, even if every node that remained was skipped.
		return false;
	}

	@Override
	public int getNodeType()
	{
		return reader.getNodeType();
	}

	@Override
	public void advance()
	{
		reader.advance();
	}

	@Override
	public boolean readNode()
	{
		return reader.readNode();
	}

	@Override
	public int getAttributeCount()
	{
		return reader.getAttributeCount();
	}

	@Override
	public boolean moveToAttribute(String localName, String namespace)
	{
		return reader.moveToAttribute(localName, namespace);
	}

	@Override
	public String getName()
	{
		return reader.getName();
	}

	@Override
	public boolean isEof()
	{
		return reader.isEof();
	}

	@Override
	public String getAttribute(String name)
	{
		return reader.getAttribute(name);
	}

	@Override
	public boolean hasError()
	{
		return reader.hasError();
	}

	@Override
	public boolean prepareRead()
	{
		return reader.prepareRead();
	}

	@Override
	public boolean isAttributeDefined(String name)
	{
		return reader.isAttributeDefined(name);
	}

	@Override
	public String getText()
	{
		return reader.getText();
	}

	@Override
	public NameTable getNameTable()
	{
		return reader.getNameTable();
	}

	@Override
	public String getLocalName()
	{
		return reader.getLocalName();
	}

	@Override
	public boolean hasMoreChildren()
	{
		return reader.hasMoreChildren();
	}

	@Override
	public void close()
	{
		reader.close();
	}

	@Override
	public String getNamespaceUri()
	{
		return reader.getNamespaceUri();
	}

	@Override
	public String lookupNamespace(String name, String prefix)
	{
		return reader.lookupNamespace(name, prefix);
	}

	@Override
	public int getDepth()
	{
		return reader.getDepth();
	}

	@Override
	public boolean readStartOfDocument()
	{
		return reader.readStartOfDocument();
	}

	@Override
	public String getPrefixFor(String namespace)
	{
		return reader.getPrefixFor(namespace);
	}

	@Override
	public int getReadState()
	{
		return reader.getReadState();
	}

	@Override
	public String getPrefix()
	{
		return reader.getPrefix();
	}

	/**
	 * A wrapped reader that does not implement LineInfo, or that reports no line information,
	 * makes this false.
	 */
	@Override
	public boolean hasLineInfo()
	{
		return reader instanceof LineInfo && ((LineInfo) reader).hasLineInfo();
	}

	@Override
	public int getLineNumber()
	{
		// Gives 0 when there is no line information instead of casting a reader that is not
		// LineInfo.
		return hasLineInfo() ? ((LineInfo) reader).getLineNumber() : 0;
	}

	@Override
	public int getLinePosition()
	{
		return hasLineInfo() ? ((LineInfo) reader).getLinePosition() : 0;
	}
}
