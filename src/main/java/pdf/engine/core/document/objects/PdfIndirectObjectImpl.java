package pdf.engine.core.document.objects;

import pdf.objects.BasePdfObject;

/**
 * An indirect object of a file; its value is the object it stands for.
 */
public class PdfIndirectObjectImpl extends BasePdfObject implements PdfIndirectObject
{
	private final PdfFile file;
	private final int objectNumber;
	private final int generation;
	private pdf.objects.PdfObject object;

	public PdfIndirectObjectImpl(PdfFile file, int objectNumber, int generation, pdf.objects.PdfObject object)
	{
		this.file = file;
		this.objectNumber = objectNumber;
		this.generation = generation;
		this.object = object;
	}

	@Override
	public int getObjectNumber()
	{
		return objectNumber;
	}

	@Override
	public int getGeneration()
	{
		return generation;
	}

	@Override
	public pdf.objects.PdfObject getObject()
	{
		return object;
	}

	@Override
	public Object getValue()
	{
		return object;
	}

	@Override
	public void setValue(Object value)
	{
		object = (pdf.objects.PdfObject) value;
		markParentDirty(true);
	}

	@Override
	public int getDepth()
	{
		return 8;
	}

	@Override
	public ObjectCodec getEncryptor()
	{
		return new ObjectCodec(file);
	}

	@Override
	protected pdf.objects.PdfObject newPlaceholder()
	{
		return new PdfIndirectObjectImpl(file, objectNumber, generation, null);
	}
}
