package pdf.objects;

public interface PdfMetadata extends PdfStream
{
}
