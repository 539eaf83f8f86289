package pdf.objects;

public class DocumentContext extends app.pdf.engine.common.context.PdfReaderContext
{
}
