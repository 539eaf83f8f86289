package geo.layer.core.dotnet.system.xml.reader;

/**
 * What schema validation found for a node (IXmlSchemaInfo); these readers do not validate.
 */
public final class SchemaInfo
{
}
