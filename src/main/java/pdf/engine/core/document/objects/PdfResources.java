package pdf.engine.core.document.objects;

public class PdfResources
{
}
