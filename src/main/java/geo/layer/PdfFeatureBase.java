package geo.layer;

import pdf.objects.PdfStringContext;

/**
 * A feature read from a PDF object, with the provider of the document's XMP extensions.
 */
public abstract class PdfFeatureBase
{
	protected final PdfStringContext object;
	protected final PdfaExtensionProvider provider;

	protected PdfFeatureBase(PdfStringContext object, PdfaExtensionProvider provider)
	{
		this.object = object;
		this.provider = provider;
	}
}
