package geo.layer.engine.internal.ported.system.xml;

/**
 * An attribute as elements set it.
 */
public interface XmlAtor
{
	ElementNode getOwnerElement();

	void setNodeValue(String value);
}
