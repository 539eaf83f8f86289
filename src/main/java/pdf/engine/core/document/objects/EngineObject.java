package pdf.engine.core.document.objects;

import app.pdf.engine.common.util.lang.TypeInfo;
import app.pdf.engine.common.util.runtime.ByteOps;
import app.tokenizer.ReadSource;
import parse.state.ParseState;
import pdf.objects.BasePdfObject;

/**
 * Base of the engine's names, arrays, dictionaries and indirect objects. One codec writes and
 * reads them, and the family's line writer encodes them by their ObjectType code (getDepth).
 */
public abstract class EngineObject extends BasePdfObject implements PdfObject, ParseState
{
	protected final PdfFile file;

	protected EngineObject(PdfFile file)
	{
		this.file = file;
	}

	@Override
	public ObjectCodec getEncryptor()
	{
		return new ObjectCodec(file);
	}

	@Override
	public int getCode()
	{
		return getDepth();
	}

	@Override
	public TypeInfo getResult()
	{
		return ByteOps.describe(getClass());
	}

	/**
	 * Looks at the next bytes without moving the source.
	 */
	@Override
	public boolean tryParse(ReadSource source)
	{
		return matchBytes(source.peekBytes(24));
	}

	/**
	 * When the bytes start an object of this kind, reads one from the source into result[0].
	 */
	@Override
	public boolean parse(byte[] bytes, ReadSource source, pdf.objects.PdfObject[] result)
	{
		result[0] = null;
		if (!matchBytes(bytes))
			return false;
		getEncryptor().read(source, result);
		return true;
	}
}
