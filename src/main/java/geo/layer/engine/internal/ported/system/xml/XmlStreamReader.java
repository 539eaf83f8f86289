/*
 * Adapts an XmlStreamParser to the XmlReader API by passing each overridden call straight to the
 * wrapped parser. Cursor position, attribute position and node data therefore all live in the
 * parser. After a caller moves with read or an attribute move, the query methods report whatever
 * position the parser then holds. The reader's own two int settings are only stored, through their
 * setters.
 */
package geo.layer.engine.internal.ported.system.xml;

/**
 * A reader over another (System.Xml XmlValidatingReader): it passes every call to the parser it
 * wraps. Entity handling (1 expand all, 2 expand character entities) and validation type (0 none)
 * are recorded; the parser never meets a general entity and this reader does not validate, so
 * neither changes what is read.
 */
public class XmlStreamReader extends XmlReader
{
	/**
	 * The only source of node data; being final, it binds this reader to one parser for its whole
	 * life.
	 */
	private final XmlStreamParser parser;

	private int readMode;

	private int validationType;

	/**
	 * The parser is stored as given; if it is null, the first forwarded call throws
	 * NullPointerException.
	 */
	public XmlStreamReader(XmlStreamParser parser)
	{
		this.parser = parser;
	}

	public void setReadMode(int mode)
	{
		readMode = mode;
	}

	public void setValidationType(int type)
	{
		validationType = type;
	}

	@Override
	public boolean read()
	{
		return parser.read();
	}

	@Override
	public int getReadState()
	{
		return parser.getReadState();
	}

	@Override
	public int getNodeType()
	{
		return parser.getNodeType();
	}

	@Override
	public String getName()
	{
		return parser.getName();
	}

	@Override
	public String getLocalName()
	{
		return parser.getLocalName();
	}

	@Override
	public String getPrefix()
	{
		return parser.getPrefix();
	}

	@Override
	public String getNamespaceUri()
	{
		return parser.getNamespaceUri();
	}

	@Override
	public String getValue()
	{
		return parser.getValue();
	}

	@Override
	public int getDepth()
	{
		return parser.getDepth();
	}

	@Override
	public boolean isEmptyElement()
	{
		return parser.isEmptyElement();
	}

	@Override
	public boolean isDefault()
	{
		return parser.isDefault();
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

	/**
	 * Unlike the other attribute moves, this returns nothing, so the caller learns nothing here
	 * about whether the move happened.
	 */
	@Override
	public void moveToAttributeAt(int index)
	{
		parser.moveToAttributeAt(index);
	}

	@Override
	public boolean moveToAttribute(String localName, String namespaceUri)
	{
		return parser.moveToAttribute(localName, namespaceUri);
	}

	@Override
	public boolean moveToFirstAttribute()
	{
		return parser.moveToFirstAttribute();
	}

	@Override
	public boolean moveToElement()
	{
		return parser.moveToElement();
	}

	@Override
	public boolean readAttributeValue()
	{
		return parser.readAttributeValue();
	}

	@Override
	public SymbolTable getNameTable()
	{
		return parser.getNameTable();
	}

	@Override
	public String getBaseUri()
	{
		return parser.getBaseUri();
	}

	@Override
	public EntityNameHolder getEntityName()
	{
		return parser.getEntityName();
	}

	/**
	 * The parser's error object is handed back, not thrown; the caller decides whether to throw
	 * it.
	 */
	@Override
	public RuntimeException getDeferredError()
	{
		return parser.getDeferredError();
	}

	@Override
	public boolean canResolveEntity()
	{
		return parser.canResolveEntity();
	}

	@Override
	public void resolveEntity()
	{
		parser.resolveEntity();
	}
}
