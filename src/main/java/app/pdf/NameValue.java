package app.pdf;

import pdf.objects.PdfName;
import pdf.objects.PdfObject;

/**
 * A PDF name; its value is the name without the slash.
 */
public final class NameValue extends ObjectValue implements PdfName
{
	private String name;

	public NameValue(String name)
	{
		super(3, "/");
		this.name = name;
	}

	@Override
	protected PdfObject createValueObject()
	{
		return new NameValue(name);
	}

	@Override
	public Object getValue()
	{
		return name;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public void setValue(Object value)
	{
		name = (String) value;
		markParentDirty(true);
	}
}
