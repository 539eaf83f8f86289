package pdf.engine.core.model.catalog.encoding.factory;

import geo.layer.engine.fonts.PdfFontBase;
import java.nio.charset.Charset;
import pdf.engine.core.fonts.encoding.CharMap;
import pdf.objects.PdfArray;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfNumber;
import pdf.objects.PdfObject;
import pdf.objects.PdfUtils;

/**
 * Builds a simple font's encoding from its Encoding entry: a standard encoding by name, or a base
 * encoding changed by a Differences array.
 */
public final class EncodingFactory
{
	// Glyph names of the codes 32 to 126 in StandardEncoding, which equal the ASCII characters
	// except quoteright (39) and quoteleft (96).
	private static final String[] ASCII_NAMES = ("space exclam quotedbl numbersign dollar percent ampersand quoteright"
		+ " parenleft parenright asterisk plus comma hyphen period slash zero one two three four five six seven eight nine"
		+ " colon semicolon less equal greater question at A B C D E F G H I J K L M N O P Q R S T U V W X Y Z bracketleft"
		+ " backslash bracketright asciicircum underscore quoteleft a b c d e f g h i j k l m n o p q r s t u v w x y z"
		+ " braceleft bar braceright asciitilde").split(" ");

	private EncodingFactory()
	{
	}

	public static CharMap create(PdfFontBase font)
	{
		PdfDictionary dictionary = font.getFontDict();
		PdfObject entry = dictionary.hasKey("Encoding") ? PdfUtils.unwrap(dictionary.getEntry("Encoding")) : null;
		PdfDictionary differences = entry instanceof PdfDictionary ? (PdfDictionary) entry : null;
		String base = differences == null ? entry == null ? "StandardEncoding" : entry.asName().getName()
			: differences.hasKey("BaseEncoding") ? differences.getEntry("BaseEncoding").asName().getName() : "StandardEncoding";
		char[] chars = baseEncoding(base);
		if (differences != null && differences.hasKey("Differences"))
		{
			PdfArray array = (PdfArray) PdfUtils.unwrap(differences.getEntry("Differences"));
			int code = 0;
			for (int i = 0; i < array.getCount(); i++)
			{
				PdfObject item = array.get(i);
				if (item instanceof PdfNumber)
				{
					code = ((PdfNumber) item).intValue();
				}
				else if (code < 256)
				{
					chars[code++] = glyphChar(item.asName().getName());
				}
			}
		}
		return new CharMap(chars);
	}

	private static char[] baseEncoding(String name)
	{
		char[] chars = new char[256];
		if ("StandardEncoding".equals(name))
		{
			// the upper half of StandardEncoding is not mapped
			for (int code = 32; code < 127; code++)
			{
				chars[code] = glyphChar(ASCII_NAMES[code - 32]);
			}
			return chars;
		}
		if ("MacExpertEncoding".equals(name))
		{
			// the expert glyphs are not mapped
			return chars;
		}
		String charset = "WinAnsiEncoding".equals(name) ? "windows-1252" : "MacRomanEncoding".equals(name) ? "x-MacRoman" : null;
		if (charset == null)
		{
			throw new IllegalArgumentException("Unknown encoding: " + name);
		}
		for (int code = 32; code < 256; code++)
		{
			char c = new String(new byte[] { (byte) code }, Charset.forName(charset)).charAt(0);
			chars[code] = c == '\uFFFD' || Character.isISOControl(c) ? 0 : c;
		}
		return chars;
	}

	/**
	 * The character a glyph name stands for: one of the ASCII names, quotesingle, grave or uniXXXX;
	 * 0 for any other name.
	 */
	private static char glyphChar(String glyph)
	{
		for (int i = 0; i < ASCII_NAMES.length; i++)
		{
			if (ASCII_NAMES[i].equals(glyph))
			{
				return i == 7 ? '\u2019' : i == 64 ? '\u2018' : (char) (i + 32);
			}
		}
		if ("quotesingle".equals(glyph) || "grave".equals(glyph))
		{
			return glyph.equals("grave") ? '`' : '\'';
		}
		return glyph.matches("uni[0-9A-F]{4}") ? (char) Integer.parseInt(glyph.substring(3), 16) : 0;
	}
}
