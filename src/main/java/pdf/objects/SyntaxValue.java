package pdf.objects;

import app.pdf.engine.common.factory.ObjectTable;
import app.pdf.engine.common.util.lang.TypeInfo;
import app.pdf.engine.common.util.runtime.ByteOps;
import app.tokenizer.ReadSource;
import com.app.pdf.core.io.codec.ValueCodec;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;
import parse.state.ParseState;

/**
 * An object that SyntaxCodec writes and reads; it is recognised by the text it starts with.
 */
abstract class SyntaxValue extends BasePdfObject implements ParseState
{
	private final Pattern start;

	SyntaxValue(String start)
	{
		this.start = Pattern.compile(start + ".*", Pattern.DOTALL);
	}

	@Override
	protected final PdfObject newPlaceholder()
	{
		return ObjectTable.createObject(getCode(), getDelegate());
	}

	@Override
	public final ValueCodec getEncryptor()
	{
		return new SyntaxCodec();
	}

	@Override
	public final int getDepth()
	{
		return getCode();
	}

	@Override
	public final TypeInfo getResult()
	{
		return ByteOps.describe(getClass());
	}

	@Override
	public final boolean tryParse(ReadSource source)
	{
		return matchBytes(source.peekBytes(24));
	}

	@Override
	public final boolean matchBytes(byte[] bytes)
	{
		return start.matcher(new String(bytes, StandardCharsets.ISO_8859_1)).matches();
	}
}
