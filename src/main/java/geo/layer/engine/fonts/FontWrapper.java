package geo.layer.engine.fonts;

import pdf.objects.PdfStringContext;

/**
 * A font that shows through another font, which reverts in its place.
 */
public abstract class FontWrapper extends PdfFontBase
{
	private final PdfFontBase inner;

	protected FontWrapper(PdfStringContext context, PdfFontBase inner)
	{
		super(context);
		this.inner = inner;
	}

	public PdfFontBase getInner()
	{
		return inner;
	}
}
