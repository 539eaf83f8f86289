package pdf.objects;

/**
 * An object of a document that others are made for: a reference, whose document holds new objects,
 * or a stream, whose reference records the changes to its data.
 */
public interface ObjectContext extends PdfObject
{
}
