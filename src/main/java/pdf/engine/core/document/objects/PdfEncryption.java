package pdf.engine.core.document.objects;

import pdf.objects.DocumentContext;

/**
 * Whether a file's document is encrypted: it is once its security handler has settings.
 */
public class PdfEncryption
{
	private final DocumentContext document;

	public PdfEncryption(DocumentContext document)
	{
		this.document = document;
	}

	public boolean isEnabled()
	{
		return document.getSecurityHandler().isEncrypted();
	}
}
