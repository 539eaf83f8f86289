package geo.layer.engine.internal.ported.system.xml;

/**
 * The root of a tree of parsed nodes.
 */
public class DocumentNode extends BaseNode
{
}
