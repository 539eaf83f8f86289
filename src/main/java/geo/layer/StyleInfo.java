package geo.layer;

import pdf.objects.PdfObject;

/**
 * A feature's style, read from its FS entry.
 */
public final class StyleInfo
{
	private final PdfObject source;

	public StyleInfo(PdfObject source)
	{
		this.source = source;
	}
}
