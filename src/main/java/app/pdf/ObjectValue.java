package app.pdf;

import app.tokenizer.ReadSource;
import com.app.pdf.core.io.codec.ValueCodec;
import com.app.pdf.internal.util.bytes.ByteOps;
import com.app.pdf.internal.util.common.TypeHandle;
import parse.state.ParseState;
import pdf.objects.PdfDirectObject;

/**
 * The name, array and dictionary objects: ObjectWriter writes and reads them, and a token is
 * theirs when it starts with their opening bytes.
 */
abstract class ObjectValue extends PdfDirectObject implements ParseState
{
	private static final TypeHandle KEY = ByteOps.forClass(ObjectWriter.class);
	private final int code;
	private final String opening;

	ObjectValue(int code, String opening)
	{
		this.code = code;
		this.opening = opening;
	}

	@Override
	public final ValueCodec getEncryptor()
	{
		return new ObjectWriter();
	}

	@Override
	public final TypeHandle getResult()
	{
		return KEY;
	}

	/**
	 * The ObjectType code: 3 name, 6 array, 7 dictionary.
	 */
	@Override
	public final int getCode()
	{
		return code;
	}

	@Override
	public final int getDepth()
	{
		return code;
	}

	@Override
	public final boolean matchBytes(byte[] bytes)
	{
		if (bytes == null || bytes.length < opening.length())
			return false;
		for (int i = 0; i < opening.length(); i++)
			if (bytes[i] != opening.charAt(i))
				return false;
		return true;
	}

	@Override
	public final boolean tryParse(ReadSource source)
	{
		return matchBytes(source.peekBytes(opening.length()));
	}
}
