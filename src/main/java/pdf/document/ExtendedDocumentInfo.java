package pdf.document;

public class ExtendedDocumentInfo extends DocumentInfo
{
}
