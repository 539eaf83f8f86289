package pdf.objects;

/**
 * A name value set on a dictionary entry, such as the catalog's Version.
 */
public class PdfValue extends NameValue
{
	public PdfValue(String value)
	{
		super(value);
	}
}
