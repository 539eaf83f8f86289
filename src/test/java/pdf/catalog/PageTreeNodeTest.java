/*
 * Checks page-tree navigation and editing on documents built by document, a helper the other tests
 * in this package also call. Pages are addressed from 1; an inserted page goes into the node
 * holding that position and each Count up the chain grows, and removals out of range return false
 * with no change.
 */
package pdf.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.pdf.core.runtime.base.lang.io.AbstractByteStream;
import app.tokenizer.CharStreamParser;
import geo.layer.core.port.net.system.MissingEntryException;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import pdf.library.core.engine.data.PdfContext;
import pdf.objects.PdfReference;

public class PageTreeNodeTest
{
	/**
	 * A document whose objects 1, 2, ... are the given bodies in PDF syntax.
	 */
	static PdfContext document(String... bodies)
	{
		PdfContext document = new PdfContext();
		for (int i = 0; i < bodies.length; i++)
		{
			// ISO-8859-1 maps each character to one byte, so the bodies reach the parser
			// unchanged.
			CharStreamParser parser = new CharStreamParser(new AbstractByteStream(bodies[i].getBytes(StandardCharsets.ISO_8859_1)), 1, true);
			// The cast null picks the withFilter overload for that type; the i-th body becomes
			// object i + 1.
			document.put(i + 1, document.read(parser.withFilter((app.pdf.core.document.objects.PdfContext) null)));
		}
		return document;
	}

	private static String pages(PageTreeNode root)
	{
		// Gives the Count, a colon, then the object id of pages 1 to Count, such as "3: 2 4 5".
		StringBuilder out = new StringBuilder().append(root.getCount().intValue()).append(':');
		for (int i = 1; i <= root.getCount().intValue(); i++)
			out.append(' ').append(((PdfTreeNode) root.getPage(i)).getObjectId());
		return out.toString();
	}

	@Test
	public void countsFindsInsertsAndRemovesPages()
	{
		PdfContext doc = document("<< /Type /Pages /Kids [2 0 R 3 0 R] /Count 3 /MediaBox [0 0 9 9] /Resources << >> >>",
			"<< /Type /Page /Parent 1 0 R >>", "<< /Type /Pages /Parent 1 0 R /Kids [4 0 R 5 0 R] /Count 2 >>",
			"<< /Type /Page /Parent 3 0 R >>", "<< /Type /Page /Parent 3 0 R >>");
		PageTreeNode root = new PageTreeNode(new PdfReference(doc, 1, 0));
		assertEquals("3: 2 4 5", pages(root));
		// page 3 goes into the nested node; its Count and the root's grow
		assertEquals(6, ((PdfTreeNode) root.insertPage(3)).getObjectId());
		assertEquals("4: 2 4 6 5", pages(root));
		assertEquals(3, doc.get(3).asDictionary().getEntry("Count").toNumber().intValue());
		// an index past the end appends
		assertEquals(7, ((PdfTreeNode) root.insertPage(10)).getObjectId());
		// Page 2 is object 4, so the nested node's Count drops back to 2.
		assertTrue(root.removePage(2));
		assertEquals("4: 2 6 5 7", pages(root));
		assertEquals(2, doc.get(3).asDictionary().getEntry("Count").toNumber().intValue());
		// Only pages 1 to 4 exist, so 5 and 0 are refused and nothing changes.
		assertFalse(root.removePage(5));
		assertFalse(root.removePage(0));
		assertEquals("4: 2 6 5 7", pages(root));
	}

	@Test
	public void leavesAndInheritedAttributes()
	{
		PdfContext doc = document("<< /Kids [2 0 R] /Count 1 /Resources << >> >>", "<< /Parent 1 0 R >>");
		PageTreeNode root = new PageTreeNode(new PdfReference(doc, 1, 0));
		// without Type, a node with neither Kids nor Count is a leaf
		assertFalse(root.isLeaf());
		assertTrue(((PdfTreeNode) root.getPage(1)).isLeaf());
		// The leaf has no Resources of its own, so it reports the root's entry.
		assertEquals(root.getPage(1).getAttributes().getResources(), doc.get(1).asDictionary().getEntry("Resources"));
		try
		{
			// The root has no MediaBox.
			root.appendPage();
			fail();
		}
		catch (MissingEntryException e)
		{
			// the page is linked and counted before the check
			assertEquals("MediaBox", e.getMessage());
			assertEquals("2: 2 3", pages(root));
		}
	}
}
