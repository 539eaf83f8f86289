package geo.layer.base.drawing.formats.cdr.registry;

import geo.layer.base.drawing.formats.cdr.parsers.SectionParser;
import geo.layer.base.drawing.formats.cdr.parsers.ShapeParser;
import geo.layer.base.drawing.shapes.Section;
import geo.layer.base.drawing.shapes.Shape;

/**
 * The parser for each kind of shape; kinds without one are kept as read.
 */
public final class ParserRegistry
{
	private static final SectionParser SECTIONS = new SectionParser();

	private ParserRegistry()
	{
	}

	public static ShapeParser parserFor(Shape shape)
	{
		return shape instanceof Section ? SECTIONS : null;
	}
}
