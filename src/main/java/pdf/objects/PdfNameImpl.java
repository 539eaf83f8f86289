package pdf.objects;

import app.pdf.engine.document.io.codec.ParseException;
import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import pdf.parsing.state.ParseState;

/**
 * A PDF name such as /Type, held without its slash.
 */
public class PdfNameImpl extends PdfDirectObject implements PdfName
{
	private String name;

	public PdfNameImpl(String name)
	{
		this.name = name;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	protected PdfObject createValueObject()
	{
		return new PdfNameImpl(name);
	}

	@Override
	public Object getValue()
	{
		return name;
	}

	@Override
	public void setValue(Object value)
	{
		name = (String) value;
		markParentDirty(true);
	}

	@Override
	public int getDepth()
	{
		return 3;
	}

	@Override
	public ParseState getEncryptor()
	{
		return new NameCodec();
	}

	/**
	 * Writes "/name" with "#xx" for bytes outside the regular characters, as the tokenizer writes it.
	 */
	static class NameCodec implements ParseState
	{
		@Override
		public void encode(Output target, PdfObject src, long[] offsets)
		{
			offsets[0] = target.getPosition();
			encodeFinal(target, src);
		}

		@Override
		public void encodeFinal(Output target, PdfObject src)
		{
			target.writeText(new app.pdf.core.document.objects.PdfObject(app.pdf.core.document.objects.PdfObject.NAME, src.getValue(), false).toString());
		}

		@Override
		public void encodeFrom(ReadSource source, PdfObject[] targetPtr)
		{
			app.pdf.core.document.objects.PdfObject read = (app.pdf.core.document.objects.PdfObject) source.withFilter(null);
			if (read.getType() != app.pdf.core.document.objects.PdfObject.NAME)
				throw new ParseException();
			targetPtr[0].setValue(read.getValue());
		}
	}
}
