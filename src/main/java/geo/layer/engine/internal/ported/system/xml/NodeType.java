package geo.layer.engine.internal.ported.system.xml;

/**
 * The node types, in the order of their numbers (System.Xml XmlNodeType).
 */
public enum NodeType
{
	None, Element, Attribute, Text, CDATA, EntityReference, Entity, ProcessingInstruction, Comment, Document, DocumentType,
	DocumentFragment, Notation, Whitespace, SignificantWhitespace, EndElement, EndEntity, XmlDeclaration
}
