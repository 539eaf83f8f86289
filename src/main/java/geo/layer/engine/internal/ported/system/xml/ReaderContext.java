package geo.layer.engine.internal.ported.system.xml;

/**
 * What a reader starts with (System.Xml XmlParserContext): name table, namespace scopes, the
 * DTD of the document the text belongs to (or null) and the xml:space in force (2 preserve).
 */
public class ReaderContext
{
	final SymbolTable names;

	final NameTable namespaces;

	private final SchemaType schemaType;

	final int xmlSpace;

	public ReaderContext(SymbolTable names, NameTable namespaces, SchemaType schemaType, int xmlSpace)
	{
		this.names = names;
		this.namespaces = namespaces;
		this.schemaType = schemaType;
		this.xmlSpace = xmlSpace;
	}

	public SchemaType getSchemaType()
	{
		return schemaType;
	}
}
