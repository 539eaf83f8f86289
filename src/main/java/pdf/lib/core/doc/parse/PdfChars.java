/*
 * Character tests; only CR and LF count as line breaks.
 */
package pdf.lib.core.doc.parse;

public final class PdfChars
{
	private PdfChars()
	{
	}

	public static boolean isLineBreak(char c)
	{
		return c == '\r' || c == '\n';
	}
}
