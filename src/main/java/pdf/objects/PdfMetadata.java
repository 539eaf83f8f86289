package pdf.objects;

public interface PdfMetadata extends PdfStream, lib.doc.engine.pdf.objects.PdfContentObject
{
}
