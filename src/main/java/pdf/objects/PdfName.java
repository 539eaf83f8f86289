package pdf.objects;

public interface PdfName extends PdfObject, lib.doc.engine.pdf.objects.PdfName, geo.layer.model.objects.PdfName
{
	@Override
	String getName();
}
