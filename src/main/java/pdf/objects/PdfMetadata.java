package pdf.objects;

public interface PdfMetadata extends PdfStream, geo.layer.model.objects.PdfStream
{
}
