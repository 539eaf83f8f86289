/*
 * Builds small documents from PDF text and drives Catalog over object 1: reading outline titles,
 * setting the version, creating Names and Metadata on demand, and replacing or rewriting the
 * metadata stream. New objects take the next free number, so the asserted numbers follow from how
 * many objects each document starts with.
 */
package pdf.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.pdf.objects.XmpMetadata;
import geo.layer.core.port.net.system.ArgumentException;

import java.util.Arrays;
import org.junit.Test;
import pdf.library.core.engine.data.PdfContext;
import pdf.objects.PdfReference;
import pdf.objects.PdfValue;
import pdfcore.encoding.StreamEncodings;

public class CatalogTest
{
	@Test
	public void readsAndEditsCatalogEntries()
	{
		PdfContext doc = PageTreeNodeTest.document("<< /Type /Catalog /Pages 2 0 R /Outlines 3 0 R /Version /1.4 >>",
			"<< /Type /Pages /Kids [] /Count 0 >>", "<< /First 4 0 R /Count 2 >>", "<< /Title (Intro) /Next 5 0 R >>", "<< /Title <FEFF03A9006E0064> >>");
		// The Catalog edits the shared document in place, so later checks read doc directly.
		Catalog catalog = new Catalog(new PdfReference(doc, 1, 0));
		// a title that starts FE FF is UTF-16BE
		assertEquals(Arrays.asList("Intro", "\u03A9nd"), catalog.getOutlines().getTitles());
		// A PdfValue given to addResource replaces the Version entry, here /1.4 with 1.7.
		catalog.addResource(new PdfValue("1.7"));
		assertEquals("1.7", doc.get(1).asDictionary().getEntry("Version").getValue());
		// no Names: one is made and registered under the next number
		assertNull(catalog.getNames(false));
		catalog.getNames();
		// Five objects exist, so the new Names dictionary is object 6 and Metadata then takes 7.
		assertEquals(6, doc.get(1).asDictionary().getEntry("Names").getIndirectRef().getRef());
		// no Metadata: an XMP packet is written as a new stream, which another catalog reads back
		assertEquals(1, catalog.getContentStream().getPacketCount());
		assertEquals(7, doc.get(1).asDictionary().getEntry("Metadata").getIndirectRef().getRef());
		assertEquals("XML", doc.get(7).asDictionary().getEntry("Subtype").getValue());
		// A second Catalog over the same object finds the stream just written instead of making
		// another.
		assertEquals(1, new Catalog(new PdfReference(doc, 1, 0)).getContentStream().getPacketCount());
		catalog.compress();
		assertNull(catalog.getOutlines());
	}

	@Test
	public void replacesMetadataAndEndsLoopingOutlines()
	{
		PdfContext doc = PageTreeNodeTest.document("<< /Metadata 2 0 R /Outlines 3 0 R >>", "<< /Foo 1 >>", "<< /First 4 0 R >>",
			"<< /Title (A) /Next 5 0 R >>", "<< /Title (B) /Next 4 0 R >>");
		Catalog catalog = new Catalog(new PdfReference(doc, 1, 0));
		// Item 5 points back to 4; the walk stops at the repeat, so each title appears once.
		assertEquals(Arrays.asList("A", "B"), catalog.getOutlines().getTitles());
		// Metadata that is no stream is deleted and a new stream made
		catalog.writeStream(new XmpMetadata(), true);
		// After the five given objects, the new stream takes number 6, while object 2 is removed.
		assertNull(doc.get(2));
		assertEquals(6, metadata(doc));
		// setContents always makes a new stream; the old number is left an empty dictionary
		catalog.setContents("x".getBytes(), true);
		assertEquals(7, metadata(doc));
		assertEquals(0, doc.get(6).asDictionary().getKeys().size());
		// writeStream rewrites an existing stream's data
		catalog.writeStream(new XmpMetadata(), false);
		assertEquals(7, metadata(doc));
		// The rewritten stream's decoded data opens with an XMP packet header.
		assertTrue(new String(doc.get(7).asMetadata().getStream().getDecodedData().toByteArray()).startsWith("<?xpacket begin="));
		try
		{
			StreamEncodings.of(1);
			fail();
		}
		catch (ArgumentException expected)
		{
		}
	}

	@Test
	public void readsXmpFromItsMetadataStream()
	{
		PdfContext doc = PageTreeNodeTest.document("<< /Metadata 2 0 R /NeedsRendering false >>", "<< /Type /Metadata /Subtype /XML >>\nstream\n"
			+ "<x:xmpmeta xmlns:x='adobe:ns:meta/'><rdf:RDF xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#'><rdf:Description"
			+ " rdf:about='' xmlns:pdfaid='http://www.aiim.org/pdfa/ns/id/'><pdfaid:part>1</pdfaid:part></rdf:Description></rdf:RDF></x:xmpmeta>\nendstream");
		assertEquals("1", new Catalog(new PdfReference(doc, 1, 0)).getContentStream().get("pdfaid:part").toString());
		// Reading an existing stream keeps its object number.
		assertEquals(2, metadata(doc));
	}

	/**
	 * Object number of the catalog's Metadata reference.
	 */
	private static int metadata(PdfContext doc)
	{
		return doc.get(1).asDictionary().getEntry("Metadata").getIndirectRef().getRef();
	}
}
