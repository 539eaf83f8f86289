package pdf.lib.internal.engine.catalog.content.operators;

import java.nio.charset.StandardCharsets;

import app.pdf.core.document.objects.PdfObject;
import app.pdf.core.exceptions.InvalidFormatException;
import lib.doc.engine.common.base.system.collections.ObjectTable;
import lib.doc.engine.pdf.catalog.page.content.parser.TreeNode;
import pdf.lib.internal.runtime.system.core.collections.ObjectList;

/**
 * A content stream operator: its name, how many operands it takes (-1: any number) and what it
 * does. Its operands are parsed PDF objects.
 */
public abstract class ContentOperator extends TreeNode
{
	private final int arity;
	private final String meaning;

	protected ContentOperator(String name, int arity, String meaning)
	{
		super(name, false);
		this.arity = arity;
		this.meaning = meaning;
	}

	/**
	 * What the operator does, in words.
	 */
	public String getMeaning()
	{
		return meaning;
	}

	/**
	 * Whether the operator can take count operands.
	 */
	protected boolean accepts(int count)
	{
		return arity < 0 || count == arity;
	}

	/**
	 * Appends the objects of the table as operands, once it is sure the operator takes that many.
	 */
	@Override
	public void attachTo(ObjectTable table)
	{
		if (!accepts(getOperandCount() + table.size()))
		{
			throw new InvalidFormatException("Operator " + getName() + " cannot take " + (getOperandCount() + table.size()) + " operands");
		}
		ObjectList operands = new ObjectList();
		operands.addAll(table);
		attachTo(operands);
	}

	private Object operand(int index, int type, String kind)
	{
		Object value = getOperand(index).getValue();
		if (!(value instanceof PdfObject) || ((PdfObject) value).getType() != type)
		{
			throw new InvalidFormatException("Operand " + index + " of " + getName() + " is not a " + kind + ": " + value);
		}
		return ((PdfObject) value).getValue();
	}

	/**
	 * The text of a string operand, one character per byte.
	 */
	protected final String text(int index)
	{
		return new String((byte[]) operand(index, PdfObject.STRING, "string"), StandardCharsets.ISO_8859_1);
	}

	protected final String name(int index)
	{
		return (String) operand(index, PdfObject.NAME, "name");
	}

	/**
	 * The operands in PDF syntax, then the operator name.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < getOperandCount(); i++)
		{
			sb.append(getOperand(i)).append(' ');
		}
		return sb.append(getName()).toString();
	}
}
