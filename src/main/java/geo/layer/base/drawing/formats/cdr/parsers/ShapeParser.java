package geo.layer.base.drawing.formats.cdr.parsers;

import geo.layer.base.drawing.formats.cdr.document.Document;
import geo.layer.base.drawing.formats.cdr.document.PdfReaderContext;
import geo.layer.base.drawing.shapes.Shape;

/**
 * Reads a record's body (size bytes at the reader's position) into a shape.
 */
public abstract class ShapeParser
{
	public abstract void parse(PdfReaderContext reader, Document document, Shape shape, int size);
}
