package geo.layer.engine.fonts;

import pdf.engine.core.fonts.programs.TrueTypeProgram;
import pdf.objects.PdfStringContext;

/**
 * A simple font (Type1 or TrueType) read from its font dictionary.
 */
public class Type1Font extends PdfFontBase
{
	public Type1Font(PdfStringContext context)
	{
		super(context);
	}

	/**
	 * Puts the font file into the descriptor: FontFile2 for a TrueType program, FontFile3 for an
	 * OpenType one.
	 */
	@Override
	public void attachFontFile(PdfStringContext fontFile)
	{
		getFontDescriptorObj().getDictionary().put(getFontProgram() instanceof TrueTypeProgram ? "FontFile2" : "FontFile3", fontFile);
	}
}
