package lib.docs.core.common.registry;

import pdf.objects.PdfObject;
import pdf.objects.PdfString2;

public final class WrapperFactory
{
	private WrapperFactory()
	{
	}

	/**
	 * A new string of the same form and value that shares the string's delegate.
	 */
	public static PdfObject wrap(PdfString2 string)
	{
		return new PdfString2(string, string.getTextValue(), string.isHex());
	}
}
