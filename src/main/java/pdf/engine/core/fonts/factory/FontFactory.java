package pdf.engine.core.fonts.factory;

import geo.layer.engine.fonts.CidFont;
import geo.layer.engine.fonts.FontDescriptorView;
import geo.layer.engine.fonts.PdfFontBase;
import geo.layer.engine.fonts.PdfFontDescriptor;
import geo.layer.engine.fonts.SimpleFont;
import geo.layer.engine.values.Values;
import geo.layer.model.objects.PdfObjectWrapper;
import pdf.engine.core.errors.FontLoadException;
import pdf.engine.core.fonts.files.FontFileStream;
import pdf.engine.core.fonts.programs.FontProgram;
import pdf.engine.core.fonts.programs.FontRecord;
import pdf.engine.core.fonts.programs.TrueTypeProgram;
import pdf.engine.core.fonts.programs.Type1Program;
import pdf.engine.core.model.objects.PdfObject;
import pdf.engine.core.model.objects.PdfStream;
import pdf.library.core.engine.data.PdfContext;
import pdf.objects.NameValue;
import pdf.objects.PdfIndirectRef;
import pdf.objects.PdfReference;
import pdf.objects.PdfString;
import pdf.objects.PdfStringContext;
import pdf.objects.PdfTextString;

/**
 * Makes the programs, descriptors, font files and values of a document's fonts.
 */
public final class FontFactory
{
	private FontFactory()
	{
	}

	/**
	 * The program of a record, told by the data's sfnt version: an OpenType font with CFF outlines
	 * or a TrueType font. Other formats are not read.
	 */
	public static FontProgram createLoadedProgram(PdfContext document, FontRecord record)
	{
		byte[] data = record.getData();
		int version = data.length < 4 ? 0 : (data[0] & 0xFF) << 24 | (data[1] & 0xFF) << 16 | (data[2] & 0xFF) << 8 | data[3] & 0xFF;
		if (version == 0x4F54544F)
		{
			return new Type1Program(record);
		}
		if (version == 0x00010000 || version == 0x74727565)
		{
			return new TrueTypeProgram(record, record.getProgramType() == 1);
		}
		throw new FontLoadException("Font program format not read");
	}

	public static FontProgram createCidProgram(FontRecord record)
	{
		return new TrueTypeProgram(record, true);
	}

	/**
	 * The descriptor read from the object, over the font as a simple or a CID font.
	 */
	public static FontDescriptorView createDescriptor(PdfFontBase font, PdfStringContext source)
	{
		PdfIndirectRef ref = font.getIndirectRef();
		return new PdfFontDescriptor(font.getSubtype().getName().startsWith("CIDFont") ? new CidFont(ref) : new SimpleFont(ref),
			new PdfObjectWrapper(source, font.getContext(), source.getRef()));
	}

	/**
	 * A new object of the document holding the value.
	 */
	public static PdfStringContext createFontFile(PdfFontBase font, PdfContext objects, int generation, PdfObject value)
	{
		int number = objects.newRef();
		objects.put(number, (pdf.objects.PdfObject) value);
		return new PdfReference(objects, number, generation);
	}

	/**
	 * A font file stream with the data; its Length is the data's.
	 */
	public static PdfStream createFontStream(PdfFontBase font, int kind, byte[] data)
	{
		FontFileStream stream = new FontFileStream(font.getContext(), data);
		stream.put("Length", Values.number(data.length));
		return stream;
	}

	/**
	 * The string of the codes.
	 */
	public static PdfString createFontFileRef(String codes, PdfFontBase font, boolean hex)
	{
		return new PdfTextString(codes);
	}

	public static PdfString toPdfString(String text)
	{
		return new PdfTextString(text);
	}

	public static pdf.engine.core.model.objects.PdfName toPdfName(PdfString text)
	{
		return new NameValue(text.getTextValue());
	}

	public static pdf.objects.PdfObject toPdfNumber(int value)
	{
		return Values.number(value);
	}
}
