package geo.layer.engine.internal.ported.system.xml;

/**
 * Resolves external resources for a reader (System.Xml XmlResolver).
 */
public abstract class UserDataRegistry
{
}
