package pdf.document;

public class DocumentInfo
{
}
