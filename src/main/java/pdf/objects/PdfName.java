package pdf.objects;

public interface PdfName extends PdfObject, geo.layer.model.objects.PdfName
{
	@Override
	String getName();
}
