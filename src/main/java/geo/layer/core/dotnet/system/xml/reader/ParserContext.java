package geo.layer.core.dotnet.system.xml.reader;

import java.nio.charset.Charset;

/**
 * What a reader starts with (XmlParserContext). The reader takes the name table, the namespaces
 * in scope and xml:space (2 preserve); it reads no DTD and resolves no URI, so the document type
 * parts, base URI, xml:lang and encoding are not kept.
 */
public class ParserContext
{
	private final NameTable nameTable;

	final NamespaceManager namespaces;

	final int xmlSpace;

	public ParserContext(NameTable nameTable, NamespaceManager namespaces, String docTypeName, String publicId, String systemId,
		String internalSubset, String baseUri, String xmlLang, int xmlSpace, Charset encoding)
	{
		this.nameTable = nameTable;
		this.namespaces = namespaces;
		this.xmlSpace = xmlSpace;
	}

	public NameTable getNameTable()
	{
		return nameTable;
	}
}
