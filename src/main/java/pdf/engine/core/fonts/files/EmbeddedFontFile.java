package pdf.engine.core.fonts.files;

import geo.layer.engine.fonts.FontStream;
import pdf.engine.core.fonts.programs.FontRecord;

/**
 * A font file made from a program's data, read as a font of its own.
 */
public class EmbeddedFontFile extends FontFileHandle
{
	public EmbeddedFontFile(String name, byte[] data)
	{
		super(name, FontRecord.create(new FontStream(data), 0));
	}
}
