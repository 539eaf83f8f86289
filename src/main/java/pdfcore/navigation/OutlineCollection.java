package pdfcore.navigation;

import java.util.ArrayList;
import java.util.List;
import pdf.objects.PdfIndirectRef;
import pdf.objects.PdfObject;

/**
 * The document outline (bookmarks): its top-level items, First and then each item's Next.
 */
public class OutlineCollection
{
	private final PdfIndirectRef root;

	public OutlineCollection(PdfIndirectRef root)
	{
		this.root = root;
	}

	/**
	 * The Title of each top-level item in order.
	 */
	public List<String> getTitles()
	{
		List<String> titles = new ArrayList<>();
		for (PdfObject item = root.asDictionary().getOrNull("First"); item != null; item = item.asDictionary().getOrNull("Next"))
			titles.add(item.asDictionary().getEntry("Title").asString().getValue().toString());
		return titles;
	}
}
