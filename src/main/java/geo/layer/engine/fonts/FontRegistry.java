package geo.layer.engine.fonts;

import pdf.engine.core.fonts.programs.TrueTypeProgram;

/**
 * The embedding licence of a TrueType program, from its OS/2 fsType: a font marked restricted
 * (2) may not be embedded.
 */
public class FontRegistry extends ObjectRegistry
{
	private final TrueTypeProgram program;

	public FontRegistry(TrueTypeProgram program)
	{
		this.program = program;
	}

	@Override
	public boolean isEmbeddingAllowed()
	{
		return (program.getFont().getFontFile().getEmbeddingType() & 0xF) != 2;
	}
}
