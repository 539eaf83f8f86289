package pdf.objects;

import app.pdf.engine.document.io.codec.ParseException;
import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import pdf.parsing.state.ParseState;
import pdf.text.content.base.TextDictionary;

import java.nio.charset.StandardCharsets;

/**
 * A PDF literal string. The value holds one char per byte as read; a value that starts with the
 * UTF-16BE byte order mark decodes to its text.
 */
public class PdfTextString extends PdfDirectObject implements PdfString
{
	private String value;

	private TextDictionary dictionary;

	public PdfTextString(String value)
	{
		this.value = value;
	}

	@Override
	protected PdfObject createValueObject()
	{
		return new PdfTextString(value);
	}

	@Override
	public Object getValue()
	{
		return value;
	}

	@Override
	public void setValue(Object value)
	{
		this.value = (String) value;
		markParentDirty(true);
	}

	@Override
	public int getDepth()
	{
		return 2;
	}

	@Override
	public ParseState getEncryptor()
	{
		return new LiteralCodec();
	}

	@Override
	public void setDictionary(TextDictionary dictionary)
	{
		this.dictionary = dictionary;
	}

	@Override
	public TextDictionary toDictionary()
	{
		return dictionary;
	}

	@Override
	public String getTextValue()
	{
		return value;
	}

	@Override
	public String getHexValue()
	{
		if (value == null || value.length() < 2 || value.charAt(0) != 0xFE || value.charAt(1) != 0xFF)
		{
			return value;
		}
		return new String(value.substring(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_16BE);
	}

	@Override
	public int length2()
	{
		return getHexValue().length();
	}

	@Override
	public char charAt2(int i)
	{
		return getHexValue().charAt(i);
	}

	/**
	 * Writes "(...)" with '(', ')' and '\' escaped and other bytes outside printable ASCII in octal.
	 */
	static class LiteralCodec implements ParseState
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
			StringBuilder sb = new StringBuilder("(");
			for (char c : ((String) src.getValue()).toCharArray())
			{
				if (c == '(' || c == ')' || c == '\\')
					sb.append('\\').append(c);
				else if (c < ' ' || c > '~')
					sb.append(String.format("\\%03o", c & 0xFF));
				else
					sb.append(c);
			}
			target.writeText(sb.append(')').toString());
		}

		@Override
		public void encodeFrom(ReadSource source, PdfObject[] targetPtr)
		{
			app.pdf.core.document.objects.PdfObject read = (app.pdf.core.document.objects.PdfObject) source.withFilter(null);
			if (read == null || read.asString() == null)
				throw new ParseException();
			targetPtr[0].setValue(read.getString());
		}
	}
}
