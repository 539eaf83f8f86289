package pdf.engine.core.document.objects;

/**
 * What the page tree asks of any object: whether it is a reference, the object a reference
 * resolves to, and whether it holds a value.
 */
public interface PdfObject
{
	boolean isReference();

	pdf.objects.PdfIndirectRef getIndirectRef();

	PdfObject resolve();

	Object getValue();

	default boolean isValid()
	{
		return getValue() != null;
	}
}
