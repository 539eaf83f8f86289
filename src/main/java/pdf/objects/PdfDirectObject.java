package pdf.objects;

/**
 * A direct object: its placeholder is a new object holding its value.
 */
public abstract class PdfDirectObject extends BasePdfObject
{
	protected PdfDirectObject()
	{
	}

	protected PdfDirectObject(PdfContext trailerable)
	{
		super(trailerable);
	}

	protected abstract PdfObject createValueObject();

	@Override
	protected final PdfObject newPlaceholder()
	{
		return createValueObject();
	}
}
