/*
 * Read access to a PDF font descriptor: the three font-file streams, the font name, metrics as PDF
 * numbers, the bounding box, the flags and the character and CID sets. Setters cover the name,
 * CharSet and CIDSet, and getResolvedName gives a resolved display name. The context getter is
 * narrowed to a reader context.
 */
package geo.layer.engine.fonts;

import pdf.catalog.Rectangle;
import geo.layer.model.objects.PdfDescriptorSource;
import geo.layer.model.objects.PdfName;
import pdf.objects.PdfNumber;
import geo.layer.model.objects.PdfReaderContext;
import geo.layer.model.objects.PdfStream;

public interface FontDescriptorView extends PdfDescriptorSource {
	PdfStream getFontFile();

	PdfStream getFontFile2();

	PdfName getFontName();

	CharSet getCharSet();

	PdfStream getFontFile3();

	Rectangle getFontBBox();

	PdfNumber getStemV();

	PdfNumber getAscent();

	PdfNumber getMissingWidth();

	PdfNumber getItalicAngle();

	PdfNumber getDescent();

	CidSet getCIDSet();

	PdfNumber getXHeight();

	@Override
	PdfReaderContext getContext();

	int getFlags();

	PdfNumber getLeading();

	void setCharSet(CharSet charSet);

	void setFontName(PdfName fontName);

	String getResolvedName();

	PdfNumber getStemH();

	void setCIDSet(CidSet cidSet);

	PdfNumber getCapHeight();
}
