package pdf.engine.core.common.processing;

import pdf.catalog.ContentPage;
import pdf.objects.NameValue;
import pdf.objects.PdfDictionary;

/**
 * Readies a document catalog for writing.
 */
public class CatalogProcessor
{
	private final ContentPage catalog;

	private CatalogProcessor(ContentPage catalog)
	{
		this.catalog = catalog;
	}

	public static CatalogProcessor forCatalog(ContentPage catalog)
	{
		return new CatalogProcessor(catalog);
	}

	/**
	 * Gives the catalog the Type entry a catalog must have (ISO 32000-1, 7.7.2) when it lacks
	 * one.
	 */
	public void process()
	{
		PdfDictionary dictionary = catalog.getPdfObject().asDictionary();
		if (!dictionary.hasKey("Type"))
			dictionary.put("Type", new NameValue("Catalog"));
	}
}
