package geo.layer.engine.internal.ported.system.xml;

/**
 * Receives the character data of the nodes written to it.
 */
public abstract class NodeVisitor
{
	public abstract void text(String text);

	public abstract void cdata(String text);

	public abstract void comment(String text);
}
