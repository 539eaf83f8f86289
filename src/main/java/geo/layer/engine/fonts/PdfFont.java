package geo.layer.engine.fonts;

import pdf.objects.PdfDictionaryBase;
import pdf.objects.PdfName;
import pdf.objects.PdfObject;

/**
 * A font dictionary of a document, read through its reference.
 */
public abstract class PdfFont extends PdfDictionaryBase
{
	protected PdfFont(PdfObject ref, int number, int generation)
	{
		super(ref, number, generation);
	}

	/**
	 * The font type, its Subtype such as /Type1, /TrueType, /Type3 or /CIDFontType2.
	 */
	public PdfName getType()
	{
		return asDictionary().getEntry("Subtype").asName();
	}

	/**
	 * The document that owns the font.
	 */
	public pdf.library.core.engine.data.PdfContext getOwnerContext()
	{
		return getContext();
	}
}
