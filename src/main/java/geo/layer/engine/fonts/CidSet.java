package geo.layer.engine.fonts;

import pdf.objects.PdfMetadata;

/**
 * The CIDs a CID font subset holds: a stream with one bit per CID.
 */
public class CidSet
{
	private final PdfMetadata stream;

	public CidSet(CidFont font, PdfMetadata stream)
	{
		this.stream = stream;
	}
}
