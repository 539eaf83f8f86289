package pdf.engine.core.document.objects;

public interface PdfMetadata
{
}
