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
 * An object that SyntaxCodec writes and reads; it is recognised by the text it starts with. Its
 * family gives the objects it is read back into and the layout it is written in.
 */
abstract class SyntaxValue extends BasePdfObject implements ParseState
{
	private final Pattern start;
	final ObjectFamily family;

	SyntaxValue(String start, ObjectFamily family)
	{
		this.start = Pattern.compile(start + ".*", Pattern.DOTALL);
		this.family = family;
	}

	@Override
	protected final PdfObject newPlaceholder()
	{
		BasePdfObject copy = this instanceof ArrayValue ? family.array() : this instanceof DictionaryValue ? family.dictionary()
			: (BasePdfObject) ObjectTable.createObject(getCode(), null);
		copy.setDelegate(getDelegate());
		return copy;
	}

	@Override
	public final ValueCodec getEncryptor()
	{
		return new SyntaxCodec(family);
	}

	/**
	 * When the bytes start an object of this kind, reads one of this object's family from the
	 * source into result[0].
	 */
	@Override
	public boolean parse(byte[] bytes, ReadSource source, PdfObject[] result)
	{
		result[0] = null;
		if (!matchBytes(bytes))
			return false;
		getEncryptor().read(source, result);
		return true;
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
