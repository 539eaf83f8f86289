package pdf.objects;

public abstract class PdfName implements PdfObject
{
}
