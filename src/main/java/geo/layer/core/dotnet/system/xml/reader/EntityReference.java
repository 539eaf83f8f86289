package geo.layer.core.dotnet.system.xml.reader;

/**
 * An entity reference node (node type 5); its content is filled in once it has a parent.
 */
public interface EntityReference
{
	void resolveEntityContent();
}
