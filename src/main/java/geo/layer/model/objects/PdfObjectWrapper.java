/*
 * Wraps an object as an indirect object of the given document and reference, taking the wrapped
 * object's value when that value is itself a PDF object; the font family is read from the value as
 * a dictionary.
 */
package geo.layer.model.objects;

import geo.layer.engine.system.runtime.ByteOps;
import pdf.objects.PdfDictionaryBase;
import pdf.objects.PdfObject;

/**
 * An indirect object of a document that starts out with the value of the object it wraps.
 */
public class PdfObjectWrapper extends PdfDictionaryBase implements PdfDescriptorSource
{
	public PdfObjectWrapper(PdfObject object, pdf.library.core.engine.data.PdfContext document, int objectRef)
	{
		super(document, objectRef, 0);
		if (object.getValue() instanceof PdfObject)
		{
			setValue(object.getValue());
		}
	}

	@Override
	public pdf.library.core.engine.data.PdfContext getDocument()
	{
		return getContext();
	}

	@Override
	public int getObjectRef()
	{
		return getObjectId();
	}

	@Override
	public pdf.objects.PdfDictionary getDictionary()
	{
		return ByteOps.cast(getValue(), pdf.objects.PdfDictionary.class);
	}

	@Override
	public PdfObject getFontFamily()
	{
		// Checks hasKey first, so an absent FontFamily gives null and unwrap sees only present
		// entries.
		return getDictionary().hasKey("FontFamily") ? PdfObjects.unwrap(getDictionary().getEntry("FontFamily")) : null;
	}

	@Override
	public String getFontFamilyName()
	{
		// A null family gives a null name; otherwise the family's string text.
		return getFontFamily() == null ? null : getFontFamily().asString().getTextValue();
	}
}
