/*
 * Limits a reader to one element. The depth of the wrapped reader is recorded when this object is
 * made, and each read first checks whether the wrapped reader sits on that element's end. State
 * moves from 0 to 1 on the first read, to 3 at the end and to 4 on close; every reported value
 * except a few pass-through members is blanked outside state 1.
 */
package geo.layer.core.dotnet.system.xml.reader;

/**
 * Reads one element and its content from another reader (XmlReader.ReadSubtree): the element
 * is at depth 0, and the end comes after its end tag, on which the other reader is left (on the
 * element itself when it is empty). Closing it moves the other reader there.
 */
public class SubtreeReader extends XmlReader
{
	private final XmlReader reader;

	/**
	 * The wrapped reader must already be on the element when this object is made, because its
	 * depth is fixed here.
	 */
	private final int startDepth;

	// 0 initial, 1 interactive, 3 end of file, 4 closed
	private int state;

	public SubtreeReader(XmlReader reader)
	{
		this.reader = reader;
		startDepth = reader.getDepth();
	}

	/**
	 * True on the end tag (15) at the start depth, or on the start element itself (1) when
	 * hasMoreChildren says it is empty, since no end tag follows it.
	 */
	private boolean atEnd()
	{
		return reader.getDepth() == startDepth && (reader.getNodeType() == 15 || reader.getNodeType() == 1 && reader.hasMoreChildren());
	}

	@Override
	public boolean readNextNode()
	{
		// The first read reports the element the wrapped reader is already on, without moving it.
		if (state == 0)
		{
			state = 1;
			return true;
		}
		if (state != 1)
			return false;
		// This leaves any attribute first, so the depth and type tested next are those of the node
		// itself.
		reader.prepareRead();
		// atEnd is tested before reading, so the wrapped reader is never moved past the end tag.
		// For example, with a start depth of 2 and <a><b/></a>, the reads give a, b and the end of
		// a, and the fourth read returns false there.
		if (atEnd() || !reader.readNextNode())
		{
			state = 3;
			return false;
		}
		return true;
	}

	private boolean on()
	{
		return state == 1;
	}

	@Override
	public int getNodeType()
	{
		return on() ? reader.getNodeType() : 0;
	}

	@Override
	public int getDepth()
	{
		// The depth is relative to the element, which is at 0; a child at depth 3 of the wrapped
		// reader shows as 1 when the start depth is 2.
		return on() ? reader.getDepth() - startDepth : 0;
	}

	@Override
	public String getLocalName()
	{
		return on() ? reader.getLocalName() : "";
	}

	@Override
	public String getPrefix()
	{
		return on() ? reader.getPrefix() : "";
	}

	@Override
	public String getNamespaceUri()
	{
		return on() ? reader.getNamespaceUri() : "";
	}

	@Override
	public String getText()
	{
		return on() ? reader.getText() : "";
	}

	@Override
	public boolean hasMoreChildren()
	{
		return on() && reader.hasMoreChildren();
	}

	@Override
	public int getAttributeCount()
	{
		return on() ? reader.getAttributeCount() : 0;
	}

	@Override
	public String getAttribute(String name)
	{
		return on() ? reader.getAttribute(name) : null;
	}

	@Override
	public String lookupNamespace(String name, String prefix)
	{
		return on() ? reader.lookupNamespace(name, prefix) : null;
	}

	@Override
	public boolean moveToAttribute(String localName, String namespace)
	{
		return on() && reader.moveToAttribute(localName, namespace);
	}

	@Override
	public boolean isAttributeDefined(String name)
	{
		return on() && reader.isAttributeDefined(name);
	}

	@Override
	public boolean readStartOfDocument()
	{
		return on() && reader.readStartOfDocument();
	}

	@Override
	public boolean readNode()
	{
		return on() && reader.readNode();
	}

	@Override
	public boolean prepareRead()
	{
		return on() && reader.prepareRead();
	}

	@Override
	public void advance()
	{
		// This call and the three after it are not limited by the state and always reach the
		// wrapped reader.
		reader.advance();
	}

	@Override
	public String getName()
	{
		return reader.getName();
	}

	@Override
	public String getPrefixFor(String namespace)
	{
		return reader.getPrefixFor(namespace);
	}

	@Override
	public NameTable getNameTable()
	{
		return reader.getNameTable();
	}

	@Override
	public int getReadState()
	{
		// An error state (2) from the wrapped reader is reported over this reader's own state.
		return reader.getReadState() == 2 ? 2 : state;
	}

	@Override
	public boolean isEof()
	{
		return state == 3;
	}

	@Override
	public boolean hasError()
	{
		// This is also true at the end (3) and after close (4), not only on an error.
		return state >= 2 || reader.hasError();
	}

	@Override
	public void close()
	{
		// If the end was not reached, the rest of the element is read through, so the wrapped
		// reader is left on the end tag, or on the empty element.
		if (state < 3)
		{
			reader.prepareRead();
			while (!atEnd() && reader.readNextNode())
			{
			}
		}
		state = 4;
	}
}
