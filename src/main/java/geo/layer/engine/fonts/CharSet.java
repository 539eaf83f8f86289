package geo.layer.engine.fonts;

import pdf.objects.PdfObject;
import pdf.objects.PdfString;
import pdf.objects.PdfTextString;

import java.util.ArrayList;
import java.util.List;

/**
 * The glyph names a font subset holds, read from a descriptor's CharSet string "/A/B/space".
 */
public class CharSet
{
	private final List<String> names = new ArrayList<>();

	public CharSet(SimpleFont font, PdfString charSet)
	{
		for (String name : charSet.getHexValue().split("/"))
		{
			if (!name.trim().isEmpty())
			{
				names.add(name.trim());
			}
		}
	}

	public PdfObject toPdfObject()
	{
		StringBuilder text = new StringBuilder();
		for (String name : names)
		{
			text.append('/').append(name);
		}
		return new PdfTextString(text.toString());
	}
}
