/*
 * Keeps the name, public and system identifiers and internal subset from a SchemaType, along with
 * the SchemaType itself, and writes them back as a document type declaration.
 */
package geo.layer.engine.internal.ported.system.xml;

/**
 * Document type declaration (node type 10) with its DTD.
 */
public class DocumentTypeNode extends DomNode
{
	private final String name;

	private final String publicId;

	private final String systemId;

	private final String internalSubset;

	private final SchemaType dtd;

	private final NamedNodeMap entities = new NamedNodeMap(null);

	DocumentTypeNode(SchemaType dtd, StreamDocument doc)
	{
		super(doc);
		// The four values are copied once, so getName and serialize keep them even if the
		// SchemaType's fields change later.
		this.name = dtd.name;
		this.publicId = dtd.publicId;
		this.systemId = dtd.systemId;
		this.internalSubset = dtd.internalSubset;
		this.dtd = dtd;
	}

	DocumentTypeNode(String name, String publicId, String systemId, String internalSubset, StreamDocument doc)
	{
		// Builds a new SchemaType from the four values, so both constructors end in the same
		// state.
		this(new SchemaType(name, publicId, systemId, internalSubset), doc);
	}

	public SchemaType getDtd()
	{
		return dtd;
	}

	/**
	 * The general entities; entity declarations are not read, so it holds none.
	 */
	public NamedNodeMap getEntities()
	{
		return entities;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public int getNodeType()
	{
		return 10;
	}

	@Override
	public AbstractNode cloneNode(boolean deep)
	{
		// Deep and shallow copies are the same: the copy shares this node's SchemaType and gets a
		// new, empty entity map.
		return new DocumentTypeNode(dtd, getOwnerDocument());
	}

	@Override
	public void serialize(NodeWriter writer)
	{
		writer.writeDocType(name, publicId, systemId, internalSubset);
	}
}
