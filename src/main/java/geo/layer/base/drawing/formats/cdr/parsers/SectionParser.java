package geo.layer.base.drawing.formats.cdr.parsers;

import geo.layer.base.drawing.formats.cdr.document.Document;
import geo.layer.base.drawing.formats.cdr.document.PdfReaderContext;
import geo.layer.base.drawing.shapes.Section;
import geo.layer.base.drawing.shapes.Shape;

/**
 * Numbers a section by the pages read so far (the root layer's count), so the first page is 0.
 */
public class SectionParser extends ShapeParser
{
	@Override
	public void parse(PdfReaderContext reader, Document document, Shape shape, int size)
	{
		((Section)shape).setId(document.getRootLayer().getLayer());
	}
}
