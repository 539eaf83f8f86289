package pdfcore.navigation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfIndirectRef;
import pdf.objects.PdfObject;
import pdf.objects.PdfString2;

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
		// an item met again ends the list, so a Next chain that loops is read once
		Set<PdfDictionary> seen = Collections.newSetFromMap(new IdentityHashMap<>());
		for (PdfObject next = root.asDictionary().getOrNull("First"); next != null && seen.add(next.asDictionary()); next = next.asDictionary().getOrNull("Next"))
			titles.add(((PdfString2) next.asDictionary().getEntry("Title").asString()).getDecodedText());
		return titles;
	}
}
