package pdf.objects;

/**
 * A PDF name; its value is the name without the slash.
 */
public class NameValue extends SyntaxValue implements PdfName
{
	private String value;

	public NameValue()
	{
		this("");
	}

	public NameValue(String value)
	{
		super("/", ObjectFamily.PLAIN);
		this.value = value;
	}

	@Override
	public Object getValue()
	{
		return value;
	}

	@Override
	public String getName()
	{
		return value;
	}

	@Override
	public void setValue(Object value)
	{
		this.value = (String) value;
		markParentDirty(true);
	}

	@Override
	public int getCode()
	{
		return 3;
	}
}
