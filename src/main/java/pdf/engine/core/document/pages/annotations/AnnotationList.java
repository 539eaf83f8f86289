package pdf.engine.core.document.pages.annotations;

import geo.layer.core.port.net.system.MissingEntryException;
import pdf.library.core.exceptions.InvalidFormatException;
import pdf.objects.PdfArray;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfObject;

/**
 * The annotations of a page, its Annots array.
 */
public class AnnotationList
{
	private final PdfObject page;

	public AnnotationList(PdfObject page)
	{
		this.page = page;
	}

	/**
	 * Annots, when present, must be an array of annotation dictionaries, each with a Subtype;
	 * indirect entries are followed.
	 */
	public void validate()
	{
		PdfObject annots = page.asDictionary().getEntry("Annots");
		if (annots == null)
		{
			return;
		}
		PdfArray array = resolve(annots).toArray();
		if (array == null)
		{
			throw new InvalidFormatException("Annots is not an array");
		}
		for (int i = 0; i < array.getCount(); i++)
		{
			PdfDictionary annotation = resolve(array.get(i)).asDictionary();
			if (annotation == null)
			{
				throw new InvalidFormatException("Annotation " + i + " is not a dictionary");
			}
			if (!annotation.hasKey("Subtype"))
			{
				throw new MissingEntryException("Subtype");
			}
		}
	}

	private static PdfObject resolve(PdfObject object)
	{
		return object.getIndirectRef() != null ? object.getIndirectRef().getObject() : object;
	}
}
