package pdf.objects;

import java.util.Locale;

/**
 * The file header "%PDF-1.n"; its value is the version.
 */
public final class HeaderValue extends SyntaxValue implements PdfVersioned
{
	private double version;

	public HeaderValue()
	{
		super("%PDF-", ObjectFamily.PLAIN);
	}

	/**
	 * From the header text without its percent sign, e.g. "PDF-1.4".
	 */
	public HeaderValue(String text)
	{
		this();
		version = Double.parseDouble(text.substring(text.indexOf('-') + 1));
	}

	@Override
	public void setVersion(double ver)
	{
		version = ver;
	}

	@Override
	public double getVersion()
	{
		return version;
	}

	String getVersionText()
	{
		return String.format(Locale.ROOT, "%.1f", version);
	}

	@Override
	public Object getValue()
	{
		return version;
	}

	@Override
	public void setValue(Object value)
	{
		version = (Double) value;
	}

	@Override
	public int getCode()
	{
		return 12;
	}
}
