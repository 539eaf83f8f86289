package pdf.lib.internal.engine.catalog.content.operators.textstate;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * Tf: set the font (a Font resource name) and size.
 */
public class SetFontAndSize extends ContentOperator
{
	public SetFontAndSize()
	{
		super("Tf", 2, "set the font (a Font resource name) and size");
	}

	public String getFontName()
	{
		return name(0);
	}
}
