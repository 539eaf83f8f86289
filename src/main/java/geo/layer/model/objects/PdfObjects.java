package geo.layer.model.objects;

/**
 * unwrap: an indirect object reads as its value.
 */
public class PdfObjects extends pdf.objects.PdfUtils
{
}
