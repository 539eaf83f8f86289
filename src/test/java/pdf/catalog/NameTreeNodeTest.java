/*
 * Checks name-tree nodes over small documents: a node with Kids yields its children, a leaf reads
 * its Names array into cached key/value pairs, and deleting a pair rewrites the stored array and
 * drops the object named by that pair's EF F entry.
 */
package pdf.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import pdf.library.core.engine.data.PdfContext;
import pdf.library.core.internal.factory.ObjectFactory;
import pdf.objects.PdfReference;

public class NameTreeNodeTest
{
	/**
	 * Joins the keys as getHexValue returns them; the assertions compare the result with the plain
	 * key letters.
	 */
	private static String keys(NameTree node)
	{
		StringBuilder out = new StringBuilder();
		for (NameValuePair pair : node.getNames())
			out.append(pair.getKey().asString().getHexValue());
		return out.toString();
	}

	@Test
	public void readsKidsAndPairs()
	{
		PdfContext doc = PageTreeNodeTest.document("<< /Kids [2 0 R 3 0 R] >>", "<< /Names [(a) 1 (b) 2 (c)] >>", "<< /Names [(x) 4 0 R] >>",
			"<< /D 7 >>");
		NameTree root = ObjectFactory.createNameTree(new PdfReference(doc, 1, 0));
		// A node with Kids has no Names of its own.
		assertNull(root.getNames());
		NameTree[] kids = root.getKids();
		// the odd trailing key is dropped; the pairs are read once
		assertEquals("ab", keys(kids[0]));
		assertSame(kids[0].getNames(), kids[0].getNames());
		assertNull(kids[0].getKids());
		// The value 4 0 R resolves to the dictionary holding D 7.
		assertEquals(7, kids[1].getNames()[0].getValue().getIndirectRef().getObject().asDictionary().getEntry("D").toNumber().intValue());
	}

	@Test
	public void deleteDropsThePairAndItsFile()
	{
		PdfContext doc = PageTreeNodeTest.document("<< /Names [(a) 2 0 R (b) 3 0 R] >>", "<< /EF << /F 4 0 R >> >>", "<< /EF << /F 5 0 R >> >>",
			"(one)", "(two)");
		NameTreeLeaf leaf = new NameTreeLeaf(new PdfReference(doc, 1, 0));
		assertEquals("ab", keys(leaf));
		leaf.delete(0);
		assertEquals("b", keys(leaf));
		// A fresh leaf over object 1 sees the deletion, so delete writes back to the stored array.
		assertEquals("b", keys(new NameTreeLeaf(new PdfReference(doc, 1, 0))));
		// Object 4, the F of the deleted pair, is gone, while object 5 for the other pair remains.
		assertNull(doc.get(4));
		assertEquals("two", doc.get(5).getValue());
	}
}
