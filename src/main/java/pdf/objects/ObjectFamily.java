package pdf.objects;

import parse.state.ParseException;

/**
 * The objects SyntaxCodec reads back, and how it lays out their arrays and dictionaries: packed
 * with only the separators the line writer puts ("<</K[/A 1]>>"), or spaced ("<< /K [/A 1] >>").
 * A package whose callers need their own object classes gives its own family.
 */
public class ObjectFamily
{
	static final ObjectFamily PLAIN = new ObjectFamily(false);
	private final boolean spaced;

	protected ObjectFamily(boolean spaced)
	{
		this.spaced = spaced;
	}

	final boolean isSpaced()
	{
		return spaced;
	}

	protected PdfObject name(String name)
	{
		return new NameValue(name);
	}

	protected PdfObject number(double value)
	{
		return new DoubleValue(value);
	}

	protected ArrayValue array()
	{
		return new ArrayValue(this);
	}

	protected DictionaryValue dictionary()
	{
		return new DictionaryValue(this);
	}

	/**
	 * A reference read on its own refers to nothing.
	 */
	protected PdfObject reference(int number, int generation)
	{
		return new ReferenceValue(null, number, generation);
	}

	protected PdfObject stream(DictionaryValue entries, byte[] data)
	{
		throw new ParseException("Not an object of this family: a stream");
	}
}
