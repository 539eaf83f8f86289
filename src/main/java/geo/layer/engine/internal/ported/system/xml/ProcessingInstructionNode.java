package geo.layer.engine.internal.ported.system.xml;

/**
 * Processing instruction by its DOM names: AttributeNode under target and data.
 */
public class ProcessingInstructionNode extends AttributeNode
{
	protected ProcessingInstructionNode(String target, String data, StreamDocument doc)
	{
		super(target, data, doc);
	}

	public String getTarget()
	{
		return getName();
	}

	public String getData()
	{
		return getValue();
	}
}
