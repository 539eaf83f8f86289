package lib.docs.core.common.security;

import lib.docs.core.common.system.base.crypto.core.CryptoFailureException;
import pdf.objects.PdfObject;

/**
 * The security handler of a document. Without encryption settings the document is not encrypted
 * and strings pass unchanged; no string cipher (RC4 or AES) is implemented, so an encrypted
 * document's strings fail with CryptoFailureException.
 */
public class SecurityHandler
{
	private final EncryptionSettings settings;

	public SecurityHandler(EncryptionSettings settings)
	{
		this.settings = settings;
	}

	public EncryptionSettings getSettings()
	{
		return settings;
	}

	public boolean isEncrypted()
	{
		return settings != null;
	}

	public String decryptString(String text, PdfObject owner)
	{
		checkPlain();
		return text;
	}

	public String encryptString(String text, PdfObject owner)
	{
		checkPlain();
		return text;
	}

	public byte[] encryptBytes(byte[] data, PdfObject owner)
	{
		checkPlain();
		return data;
	}

	private void checkPlain()
	{
		if (isEncrypted())
		{
			throw new CryptoFailureException("No string cipher for security handler revision " + settings.getRevision());
		}
	}
}
