package pdf.objects;

public interface PdfContextProvider
{
	PdfContext getContext();

	void insert(pdf.library.core.engine.data.PdfObject item, int index);
}
