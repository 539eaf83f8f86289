package pdf.engine.core.fonts.files;

import pdf.engine.core.model.objects.PdfStream;
import pdf.library.core.engine.data.PdfContext;
import pdf.library.core.engine.data.PdfDictionaryImpl;
import pdf.objects.PdfDictionary;

/**
 * A font file stream of a document: its dictionary, which carries the font data.
 */
public class FontFileStream extends PdfDictionaryImpl implements PdfStream, PdfStream.Content
{
	private final byte[] data;

	public FontFileStream(PdfContext document, byte[] data)
	{
		super(document);
		this.data = data;
	}

	@Override
	public Content getStreamContent()
	{
		return this;
	}

	@Override
	public PdfDictionary getStream()
	{
		return this;
	}

	@Override
	public byte[] getData()
	{
		return data;
	}
}
