package app.pdf;

/**
 * The stream port's name for a PDF dictionary.
 */
public interface PdfDictionary extends pdf.objects.PdfDictionary
{
}
