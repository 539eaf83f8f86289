/*
 * Static factories for the PDF objects of a font descriptor: names, integer numbers, rectangles
 * built from arrays, and an empty dictionary in a font's document.
 */
package geo.layer.engine.values;

import geo.layer.engine.fonts.PdfFont;
import pdf.catalog.PdfRectangle;
import pdf.catalog.Rectangle;
import pdf.library.core.engine.data.PdfDictionaryImpl;
import pdf.objects.DoubleValue;
import pdf.objects.PdfArray;
import pdf.objects.PdfName;
import pdf.objects.NameValue;
import pdf.objects.PdfNumber;

/**
 * Makes the values of a font descriptor.
 */
public final class Values
{
	/**
	 * Private, so the class is used only through its static methods.
	 */
	private Values()
	{
	}

	public static PdfName name(String name)
	{
		return new NameValue(name);
	}

	/**
	 * The int widens exactly to double, so 3 is stored as a DoubleValue holding 3.0.
	 */
	public static PdfNumber number(int value)
	{
		return new DoubleValue(value);
	}

	public static Rectangle rectangle(PdfArray array)
	{
		return new PdfRectangle(array);
	}

	/**
	 * A new, empty descriptor dictionary in the font's document.
	 */
	public static PdfDictionaryImpl wrapFont(PdfFont font)
	{
		return new PdfDictionaryImpl(font.getOwnerContext());
	}
}
