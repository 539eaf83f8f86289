package geo.layer.engine.internal.ported.system.xml;

/**
 * A state machine driven by labelled events on parsed nodes.
 */
public abstract class Visitor
{
	/**
	 * Takes the event; false when the machine has no transition for it. mode 1 means the node
	 * raised the event about itself.
	 */
	public abstract boolean accept(String label, BaseNode node, int mode);
}
