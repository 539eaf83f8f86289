package geo.layer.engine.fonts;

import java.util.HashMap;
import java.util.Map;
import pdf.engine.core.fonts.programs.FontProgram;
import pdf.engine.core.fonts.programs.Type1Program;
import pdf.objects.PdfDictionary;

/**
 * The font state of a document: the program key each font uses, the OpenType programs kept for
 * fonts embedded from them, and the font file streams shared by PostScript name.
 */
public class PdfContext
{
	private final Map<PdfFontBase, Object> fontKeys = new HashMap<>();
	private final Map<Object, Type1Program> programs = new HashMap<>();
	private final FontFiles fontFiles = new FontFiles();

	/**
	 * The font state of the document the dictionary belongs to.
	 */
	public static PdfContext forDictionary(PdfDictionary dictionary)
	{
		return ((pdf.library.core.engine.data.PdfContext) ((pdf.objects.PdfContext) dictionary).getDelegate()).getFontRegistry();
	}

	public void addFontRef(PdfFontBase font, Object key)
	{
		fontKeys.put(font, key);
	}

	/**
	 * Keeps the font's program when it is an OpenType one, under its key.
	 */
	public void registerFont(PdfFontBase font)
	{
		FontProgram program = font.getFontProgram();
		if (program instanceof Type1Program)
		{
			fontKeys.put(font, program.getObjectKey());
			programs.put(program.getObjectKey(), (Type1Program) program);
		}
	}

	public void removeFont(PdfFontBase font)
	{
		fontKeys.remove(font);
	}

	/**
	 * The OpenType program kept under the font's key, null when none is.
	 */
	public Type1Program getCachedProgram(PdfFontBase font)
	{
		return programs.get(fontKeys.get(font));
	}

	public FontFiles getFontFiles()
	{
		return fontFiles;
	}

	/**
	 * Font file streams by PostScript name.
	 */
	public static class FontFiles
	{
		private final Map<String, Object> streams = new HashMap<>();

		/**
		 * Puts the stream of the name into found[0]; false when there is none.
		 */
		public boolean find(String name, Object[] found)
		{
			found[0] = streams.get(name);
			return found[0] != null;
		}

		public void store(String name, Object stream)
		{
			streams.put(name, stream);
		}
	}
}
