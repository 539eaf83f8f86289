package pdf.objects;

public interface PdfContextProvider
{
	PdfContext getContext();
}
