/*
 * Wraps one content-stream operand value. The constructor unwraps a PdfObject to its plain value,
 * then splits a list into OperandElement items or a map into keyed SubOperand entries, once. The
 * getters return those same lists. The numeric accessors share one unwrap-and-check path, and
 * setContext writes the raw value.
 */
package lib.doc.engine.pdf.catalog.page.content.parser;

import java.util.List;
import java.util.Map;

import app.pdf.core.document.objects.PdfObject;
import app.pdf.core.exceptions.InvalidFormatException;
import app.tokenizer.Output;
import lib.doc.engine.common.base.types.TypedList;

/**
 * An operand named by its position. Its value is a parsed PDF object; an array's items are its
 * operands and a dictionary's entries its sub-operands.
 */
public class NamedOperand implements Operand
{
	private final String name;
	private final Object value;
	private final TypedList<OperandElement> operands = new TypedList<OperandElement>();
	private final TypedList<SubOperand> subOperands = new TypedList<SubOperand>();

	public NamedOperand(String name, Object value)
	{
		this.name = name;
		this.value = value;
		// Any other value is used as given. A value that is neither a List nor a Map leaves both
		// lists empty.
		Object v = value instanceof PdfObject ? ((PdfObject) value).getValue() : value;
		if (v instanceof List)
		{
			for (Object item : (List<?>) v)
			{
				operands.add(new OperandElement(item));
			}
		}
		else if (v instanceof Map)
		{
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
			{
				// Keys are cast to String, so a map with any other key type throws
				// ClassCastException here.
				subOperands.add(new SubOperand((String) e.getKey(), e.getValue()));
			}
		}
	}

	@Override
	public TypedList<OperandElement> getOperands()
	{
		return operands;
	}

	@Override
	public TypedList<SubOperand> getSubOperands()
	{
		return subOperands;
	}

	/**
	 * Writes the value in PDF syntax and a space.
	 */
	@Override
	public void setContext(Output output)
	{
		output.writeText(value + " ");
	}

	@Override
	public Object getValue()
	{
		return value;
	}

	private Number number()
	{
		Object v = value instanceof PdfObject ? ((PdfObject) value).getValue() : value;
		if (!(v instanceof Number))
		{
			// A string or array operand fails here, for example, rather than being converted.
			throw new InvalidFormatException("Operand " + name + " is not a number: " + value);
		}
		return (Number) v;
	}

	@Override
	public float floatValue()
	{
		return number().floatValue();
	}

	@Override
	public double doubleValue()
	{
		return number().doubleValue();
	}

	@Override
	public int intValue()
	{
		// Narrows through Number.intValue, so a Double 3.7 gives 3.
		return number().intValue();
	}

	@Override
	public String toString()
	{
		return String.valueOf(value);
	}
}
