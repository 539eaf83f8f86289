package pdf.objects;

public interface PdfStream extends PdfObject
{
}
