package pdf.engine.core.document.objects;

/**
 * A name object of the engine document, such as /Type.
 */
public class PdfName extends EngineObject implements pdf.objects.PdfName
{
	private String name;

	public PdfName(String name)
	{
		super(null);
		this.name = name;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public Object getValue()
	{
		return name;
	}

	@Override
	public void setValue(Object value)
	{
		name = (String) value;
		markParentDirty(true);
	}

	@Override
	public int getDepth()
	{
		return 3;
	}

	@Override
	public boolean matchBytes(byte[] bytes)
	{
		return bytes.length > 0 && bytes[0] == '/';
	}

	@Override
	protected pdf.objects.PdfObject newPlaceholder()
	{
		return new PdfName(name);
	}
}
