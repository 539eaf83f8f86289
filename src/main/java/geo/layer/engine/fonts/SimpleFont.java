package geo.layer.engine.fonts;

import pdf.objects.PdfIndirectRef;

/**
 * A font of single-byte codes: Type1, TrueType or Type3.
 */
public class SimpleFont extends PdfFont
{
	public SimpleFont(PdfIndirectRef ref)
	{
		super(ref, ref.getObjectId(), ref.getGenerationNumber());
	}
}
