package geo.layer.engine.fonts;

import pdf.engine.core.fonts.encoding.CharMap;
import pdf.engine.core.fonts.programs.FontProgram;
import pdf.engine.core.fonts.programs.FontRecord;
import pdf.engine.core.model.objects.PdfName;
import pdf.objects.PdfString;

/**
 * A font of a document: its dictionary entries, descriptor, encoding and font program.
 */
public interface PdfFontApi
{
	pdf.library.core.engine.data.PdfContext getContext();

	/**
	 * The document the font belongs to.
	 */
	default pdf.library.core.engine.data.PdfContext getDocument()
	{
		return getContext();
	}

	PdfName getType();

	PdfName getSubtype();

	PdfName getBaseFontObject();

	/**
	 * The BaseFont without its subset tag.
	 */
	String getBaseFontName();

	/**
	 * The subset tag of the BaseFont, "" without one.
	 */
	String getCleanName();

	boolean isSubset();

	boolean isEmbeddable();

	boolean isEmbedded();

	CharMap getEncoding();

	FontDescriptorView getFontDescriptorObj();

	/**
	 * The descriptor's ascent at the font size.
	 */
	double getFontWidth(double fontSize);

	/**
	 * The descriptor's descent at the font size.
	 */
	double getFontWidthScaled(double fontSize);

	boolean isLoaded();

	boolean hasFontProgram();

	FontRecord getFontFile();

	FontRecord getLoadedProgram();

	FontProgram getFontProgram();

	FontProgram getEmbeddedFont();

	boolean isOpenTypeFont();

	/**
	 * Encodes the text as a string of the font's codes into result[0].
	 */
	boolean loadFontFile(String text, PdfString[] result);

	void embedFontData();

	void updateFontFile(boolean embed);

	void prepareBaseFont();

	void revertToBaseFont();
}
