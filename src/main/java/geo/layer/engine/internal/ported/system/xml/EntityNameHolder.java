package geo.layer.engine.internal.ported.system.xml;

/**
 * Schema information a validating reader gives for the current node (System.Xml IXmlSchemaInfo).
 */
public interface EntityNameHolder
{
}
