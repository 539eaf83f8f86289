package pdf.lib.internal.engine.catalog.content.operators.type3font;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * d0: set the glyph width (wx wy) of a Type 3 glyph that sets its color.
 */
public class SetGlyphWidth extends ContentOperator
{
	public SetGlyphWidth()
	{
		super("d0", 2, "set the glyph width (wx wy) of a Type 3 glyph that sets its color");
	}
}
