/*
 * Builds a two-leaf name tree from parsed keys and checks what collectDestinations returns. It
 * lists both leaves' entries in order and shows a hex-string key by its text. A repeated key gets
 * a :N suffix, and the numeric key is left out.
 */
package pdf.document;

import static org.junit.Assert.*;

import app.pdf.core.document.objects.PdfContext;
import app.pdf.core.document.objects.PdfObject;
import app.pdf.core.runtime.base.lang.io.AbstractByteStream;
import app.tokenizer.CharStreamParser;
import pdf.engine.core.common.generic.Dictionary;
import pdf.engine.core.document.structure.NameTreeEntry;
import pdf.engine.core.document.structure.NameTreeNode;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Named destinations gathered from a name tree: leaves in order, repeats renamed NAME:N, non-string keys skipped.
 */
public class NamedDestinationCollectorTest
{
	private static NameTreeEntry entry(String key, String value)
	{
		// Parses the key text as one PDF object: "(Chap1)" becomes a literal string, "<...>" a hex
		// string, and a bare 5 is not a string at all.
		PdfObject k = new CharStreamParser(new AbstractByteStream(key.getBytes(StandardCharsets.ISO_8859_1)), 1, true)
			.withFilter((PdfContext) null);
		return new NameTreeEntry(k, value);
	}

	@Test
	public void collectsAndRenamesRepeats()
	{
		NameTreeNode left = new NameTreeNode(null, new NameTreeEntry[] { entry("(Chap1)", "p1"), entry("<43686170>", "p2") });
		NameTreeNode right = new NameTreeNode(null, new NameTreeEntry[] { entry("(Chap1)", "p3"), entry("5", "p4"), entry("(Chap1)", "p5") });
		Dictionary<String, String> found = NamedDestinationCollector.collectDestinations(
			new NameTreeNode(new NameTreeNode[] { left, right }, null), new Dictionary<String, String>());
		// Chap1 occurs three times: the first keeps its name and the later two become Chap1:1 and
		// Chap1:2, while p4, under the numeric key, does not appear.
		assertEquals("{Chap1=p1, Chap=p2, Chap1:1=p3, Chap1:2=p5}", found.toString());
	}
}
