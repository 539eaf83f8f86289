/*
 * Checks that PdfNameDictionary builds each name tree on first request and returns that same tree
 * later, resolves an indirect tree, registers a direct JavaScript tree as new object 4 that is
 * then the same object as the catalog entry, and returns null for a tree that is absent.
 */
package pdf.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import pdf.library.core.engine.data.PdfContext;

public class PdfNameDictionaryTest
{
	@Test
	public void buildsEachNameTreeOnce()
	{
		PdfContext doc = PageTreeNodeTest.document("<< /Dests 2 0 R /JavaScript << /Names [(init) 3 0 R] >> >>", "<< /Names [(p1) [1 0 R /Fit]] >>",
			"<< /S /JavaScript >>");
		PdfNameDictionary names = new PdfNameDictionary(doc.get(1).asDictionary());
		assertSame(names.getDests(), names.getDests());
		assertEquals("p1", names.getDests().getNames()[0].getKey().asString().getHexValue());
		// a direct JavaScript tree is made object 4, the next free number
		assertEquals("init", names.getJavaScript().getNames()[0].getKey().asString().getHexValue());
		assertSame(doc.get(1).asDictionary().getEntry("JavaScript"), doc.get(4));
		assertNull(names.getEmbeddedFiles());
	}
}
