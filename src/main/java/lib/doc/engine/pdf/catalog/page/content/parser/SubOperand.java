package lib.doc.engine.pdf.catalog.page.content.parser;

/**
 * One entry of a dictionary operand.
 */
public class SubOperand extends OperandElement
{
	private final String key;

	public SubOperand(String key, Object value)
	{
		super(value);
		this.key = key;
	}

	public String getKey()
	{
		return key;
	}
}
