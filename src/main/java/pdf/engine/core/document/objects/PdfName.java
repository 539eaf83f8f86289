package pdf.engine.core.document.objects;

import pdf.objects.PdfDirectObject;

/**
 * A name object of the engine document, such as /Type.
 */
public class PdfName extends PdfDirectObject implements PdfObject, pdf.objects.PdfName
{
	private String name;

	public PdfName(String name)
	{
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
	public ObjectCodec getEncryptor()
	{
		return new ObjectCodec(null);
	}

	@Override
	protected pdf.objects.PdfObject createValueObject()
	{
		return new PdfName(name);
	}
}
