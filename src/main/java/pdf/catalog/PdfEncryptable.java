package pdf.catalog;

/**
 * A page's resources or content stream object.
 */
public class PdfEncryptable
{
}
