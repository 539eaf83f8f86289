package geo.layer.engine.fonts;

import pdf.objects.PdfIndirectRef;

/**
 * A descendant font of a composite font, whose glyphs are chosen by CID.
 */
public class CidFont extends PdfFont
{
	public CidFont(PdfIndirectRef ref)
	{
		super(ref, ref.getObjectId(), ref.getGenerationNumber());
	}
}
