package lib.doc.engine.pdf.catalog.page.content.parser;

/**
 * One item of an array operand.
 */
public class OperandElement
{
	private final Object value;

	public OperandElement(Object value)
	{
		this.value = value;
	}

	public Object getValue()
	{
		return value;
	}
}
