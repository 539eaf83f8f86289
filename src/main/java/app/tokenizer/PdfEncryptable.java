package app.tokenizer;

import pdf.objects.ValueParser;

/**
 * The parse state a CharStreamParser keeps: its object parser, buffering the last token.
 */
public class PdfEncryptable extends ObjectParser implements ReadBuffer
{
	private byte[] buffer;

	public PdfEncryptable(CharStreamParser source, ValueParser parser, boolean strict)
	{
		super(source, strict);
	}

	@Override
	public void setBuffer(byte[] buffer)
	{
		this.buffer = buffer;
	}

	@Override
	public byte[] getBuffer()
	{
		return buffer;
	}

	/**
	 * Reads the next object, keeps its PDF text in the buffer and returns its ObjectType code.
	 */
	@Override
	public int readToken()
	{
		app.pdf.core.document.objects.PdfObject obj = readObject();
		buffer = obj.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
		return obj.getType();
	}

	@Override
	public void dispose()
	{
		buffer = null;
	}
}
