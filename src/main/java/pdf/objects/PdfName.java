package pdf.objects;

public interface PdfName extends PdfObject
{
	String getName();
}
