package geo.layer.engine.internal.ported.system.xml;

import geo.layer.engine.internal.ported.system.InternalException;

/**
 * Sends a labelled event to a state machine.
 */
final class NodeDispatcher
{
	private NodeDispatcher()
	{
	}

	/**
	 * An event the machine refuses throws the given exception, or an InternalException naming the
	 * label when none is given. The two context arguments are not used by the machines here.
	 */
	static void run(Visitor fsm, InternalException error, String label, BaseNode node, Object context, Object extra, int mode)
	{
		if (!fsm.accept(label, node, mode))
		{
			throw error != null ? error : new InternalException("INTERNAL ERROR: no transition for " + label);
		}
	}
}
