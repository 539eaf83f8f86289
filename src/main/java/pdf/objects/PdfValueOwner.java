package pdf.objects;

import app.tokenizer.ReadSource;
import lib.docs.core.pdf.io.serialization.ObjectSerializer;
import lib.docs.core.pdf.security.strings.impl.StringCipher;
import parse.state.ParseState;

/**
 * A string object: its parse state and encoder under their string names, its text and hex forms,
 * and the cipher that decodes them.
 */
public interface PdfValueOwner extends PdfObject, ParseState
{
	boolean canRead(ReadSource source);

	int getKind();

	ObjectSerializer getSerializer();

	String getTextValue();

	String getHexValue();

	char charAt2(int pos);

	StringCipher getCipher();

	void setCipher(StringCipher cipher);

	/**
	 * The security handler revision, or 1 when the cipher is not bound to one.
	 */
	int getCipherRevision();

	@Override
	default boolean tryParse(ReadSource source)
	{
		return canRead(source);
	}

	@Override
	default int getCode()
	{
		return getKind();
	}

	@Override
	default ObjectSerializer getEncryptor()
	{
		return getSerializer();
	}
}
