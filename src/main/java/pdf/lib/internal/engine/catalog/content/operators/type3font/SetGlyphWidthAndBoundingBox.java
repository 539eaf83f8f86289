package pdf.lib.internal.engine.catalog.content.operators.type3font;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * d1: set the glyph width and bounding box of a Type 3 glyph that uses the outside color.
 */
public class SetGlyphWidthAndBoundingBox extends ContentOperator
{
	public SetGlyphWidthAndBoundingBox()
	{
		super("d1", 6, "set the glyph width and bounding box of a Type 3 glyph that uses the outside color");
	}
}
