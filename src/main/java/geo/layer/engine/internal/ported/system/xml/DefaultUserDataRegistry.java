package geo.layer.engine.internal.ported.system.xml;

/**
 * The resolver a document gives its readers (System.Xml XmlUrlResolver).
 */
public class DefaultUserDataRegistry extends UserDataRegistry
{
}
