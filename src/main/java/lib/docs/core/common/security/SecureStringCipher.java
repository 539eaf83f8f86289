package lib.docs.core.common.security;

import lib.docs.core.pdf.io.TextUtils;
import lib.docs.core.pdf.security.strings.impl.StringCipher;

/**
 * A string cipher bound to the document's security handler. A hex string arrives as its digits as
 * read; the bytes are decrypted unless encryption is ignored, then read as text marked UTF-16BE
 * by a byte order mark, or else one char a byte.
 */
public class SecureStringCipher extends StringCipher
{
	private final SecurityHandler handler;

	public SecureStringCipher(SecurityHandler handler)
	{
		super(true);
		this.handler = handler;
	}

	public SecurityHandler getHandler()
	{
		return handler;
	}

	@Override
	public String decode(String text, boolean hex, boolean ignoreEncryption)
	{
		String raw = text;
		if (hex)
		{
			StringBuilder bytes = new StringBuilder();
			String digits = text.substring(1, text.length() - 1) + (text.length() % 2 == 0 ? "" : "0");
			for (int i = 0; i < digits.length(); i += 2)
			{
				bytes.append(TextUtils.hexToChar(digits.charAt(i), digits.charAt(i + 1)));
			}
			raw = bytes.toString();
		}
		return super.decode(ignoreEncryption ? raw : handler.decryptString(raw, null), false, true);
	}
}
