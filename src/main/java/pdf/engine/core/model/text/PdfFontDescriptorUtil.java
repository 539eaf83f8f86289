/*
 * Two static checks on plain strings: one tests for null or empty, the other tests membership in a
 * fixed list of fourteen standard font names.
 */
package pdf.engine.core.model.text;

import java.util.Arrays;
import java.util.List;

/**
 * Name checks for font dictionaries.
 */
public final class PdfFontDescriptorUtil
{
	// The 14 standard Type 1 fonts every PDF reader provides.
	private static final List<String> STANDARD_FONTS = Arrays.asList("Times-Roman", "Times-Bold", "Times-Italic",
		"Times-BoldItalic", "Helvetica", "Helvetica-Bold", "Helvetica-Oblique", "Helvetica-BoldOblique", "Courier",
		"Courier-Bold", "Courier-Oblique", "Courier-BoldOblique", "Symbol", "ZapfDingbats");

	private PdfFontDescriptorUtil()
	{
	}

	/**
	 * A string of only spaces is not empty and returns false.
	 */
	public static boolean isNullOrEmpty(String value)
	{
		return value == null || value.isEmpty();
	}

	/**
	 * List.contains matches exactly and by case, so "helvetica" or a subset-prefixed name returns
	 * false; null also returns false.
	 */
	public static boolean isStandardFontName(String name)
	{
		return STANDARD_FONTS.contains(name);
	}
}
