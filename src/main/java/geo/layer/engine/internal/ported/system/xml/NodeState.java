package geo.layer.engine.internal.ported.system.xml;

/**
 * A snapshot of a parsed node: position, value and revision.
 */
public class NodeState
{
	int revision;

	private int line;

	private int column;

	private String value;

	public void setLine(int line)
	{
		this.line = line;
	}

	public void setColumn(int column)
	{
		this.column = column;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
