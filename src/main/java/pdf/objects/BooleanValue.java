package pdf.objects;

/**
 * The PDF keywords true and false; the value is a Boolean.
 */
public class BooleanValue extends SyntaxValue implements PdfBoolean
{
	private boolean value;

	public BooleanValue()
	{
		this(false);
	}

	public BooleanValue(boolean value)
	{
		super("(true|false)", ObjectFamily.PLAIN);
		this.value = value;
	}

	@Override
	public Object getValue()
	{
		return value;
	}

	@Override
	public void setValue(Object value)
	{
		this.value = (Boolean) value;
		markParentDirty(true);
	}

	/**
	 * The boolean's value.
	 */
	@Override
	public boolean isEmptyFlag()
	{
		return value;
	}

	@Override
	public int getCode()
	{
		return 5;
	}
}
