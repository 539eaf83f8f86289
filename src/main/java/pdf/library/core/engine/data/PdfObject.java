/*
 * An empty class that ArrayValue.insert accepts as an item alongside the pdf.objects type.
 */
package pdf.library.core.engine.data;

public class PdfObject
{
}
