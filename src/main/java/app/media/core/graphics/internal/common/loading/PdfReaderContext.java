package app.media.core.graphics.internal.common.loading;

import app.media.core.graphics.eps.EpsImageBase;

/**
 * Writes the PostScript text of an EPS image: its DSC header comments. Contexts are pooled
 * (ReaderContextPool) so their buffer is reused.
 */
public class PdfReaderContext
{
	/**
	 * The first four bytes of a DOS EPS file.
	 */
	public static final byte[] SIGNATURE = { (byte) 0xC5, (byte) 0xD0, (byte) 0xD3, (byte) 0xC6 };

	private final StringBuilder text = new StringBuilder();

	/**
	 * "%!" and the PostScript version, then the title, creator and copyright that are set, then
	 * %%EndComments; empty when the image names no PostScript version.
	 */
	public String getPostScript(EpsImageBase image)
	{
		text.setLength(0);
		if (image.getPostScriptVersion() == null || image.getPostScriptVersion().isEmpty())
		{
			return "";
		}
		text.append("%!").append(image.getPostScriptVersion()).append('\n');
		comment("Title", image.getTitle());
		comment("Creator", image.getCreator());
		comment("Copyright", image.getCopyright());
		return text.append("%%EndComments\n").toString();
	}

	private void comment(String key, String value)
	{
		if (value != null && !value.isEmpty())
		{
			text.append("%%").append(key).append(": ").append(value).append('\n');
		}
	}
}
