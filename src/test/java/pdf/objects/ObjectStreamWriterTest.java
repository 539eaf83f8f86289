/*
 * Tests ObjectStreamWriter on streams kept in a document's ObjectCache. The added objects are
 * written into one FlateDecode stream behind a header of numbers and offsets, and a new writer
 * over that stream loads them back into the cache. The constructor and addObject reject wrong
 * streams and bad references.
 */
package pdf.objects;

import static org.junit.Assert.*;

import app.common.factory.PdfObjectFactory;
import app.common.filters.StreamDecoder;
import app.common.system.base.io.ByteArrayStream;
import app.pdf.StreamValue;
import app.pdf.stream.BaseStream;
import app.pdf.stream.Stream;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.ArgumentNullException;
import org.junit.Test;
import platform.cache.ObjectCache;

public class ObjectStreamWriterTest
{
	/**
	 * The document's catalog and page tree hold numbers 1 and 2, so objects added here start at 3.
	 */
	private final ObjectCache cache = new pdf.document2.PdfDocument(5).getState().getCache();

	/**
	 * Builds a stream with the given Type (none when null), N and First 0, and adds it to the
	 * cache.
	 */
	private ReferenceValue stream(String type, long n)
	{
		app.pdf.DictionaryValue dict = new app.pdf.DictionaryValue();
		if (type != null)
			dict.put("Type", PdfObjectFactory.createName(type));
		dict.put("N", PdfObjectFactory.createInteger(n));
		dict.put("First", PdfObjectFactory.createInteger(0));
		return cache.add(new StreamValue(new BaseStream(new StreamDecoder(), dict, new ByteArrayStream())));
	}

	private static void fails(Class<?> expected, Runnable r)
	{
		try
		{
			r.run();
			fail("no " + expected.getSimpleName());
		}
		catch (RuntimeException e)
		{
			// The exact class is compared, so a subclass of the expected exception fails the test.
			assertEquals(expected, e.getClass());
		}
	}

	@Test
	public void writesObjectsIntoAFlateStreamAndReadsThemBack()
	{
		ReferenceValue a = cache.add(new DoubleValue(-2.5));
		DictionaryValue d = new DictionaryValue();
		d.put("K", new NameValue("x"));
		d.put("S", new PdfTextString("s"));
		d.put("B", new BooleanValue(false));
		ReferenceValue b = cache.add(d);
		ReferenceValue c = cache.add(new BooleanValue(true));
		ReferenceValue s = stream("ObjStm", 0);
		ObjectStreamWriter writer = new ObjectStreamWriter(s);
		writer.addObject(a);
		writer.addObject(b);
		writer.addObject(c);
		// Entries 3 to 5 are given the stream's number before the stream is written.
		cache.getEntry(3, 0).setNumber(s.getNumber());
		cache.getEntry(4, 0).setNumber(s.getNumber());
		cache.getEntry(5, 0).setNumber(s.getNumber());
		writer.writeObjectStream();
		Stream written = s.asMetadata().getStream();
		assertEquals("FlateDecode", ((PdfName) written.getDictionary().getEntry("Filter")).getName());
		assertEquals(3, ((PdfNumber) written.getDictionary().getEntry("N")).intValue());
		byte[] data = new byte[(int) written.getDecodedData().getLength()];
		written.getDecodedData().read(data, 0, data.length);
		// The header pairs number and offset: 3 at 0, 4 at 5, 5 at 27. "-2.5\n" is 5 bytes and the
		// dictionary line is 22 more.
		assertEquals("3 0 4 5 5 27 \n-2.5\n<</K/x/S(s)/B false>>\ntrue\n", new String(data));
		// First is 14, the length of the header "3 0 4 5 5 27 \n".
		assertEquals(14, ((PdfNumber) written.getDictionary().getEntry("First")).intValue());
		cache.set(3, new PdfNull());
		cache.set(4, new PdfNull());
		cache.set(5, new PdfNull());
		// With the cache entries overwritten by null, a new writer over the written stream
		// restores the three objects.
		new ObjectStreamWriter(s);
		assertEquals(-2.5, ((PdfNumber) cache.get(3)).doubleValue(), 0);
		assertEquals("<</K/x/S(s)/B false>>", new String(cache.get(4).toByteStream().toByteArray()));
		assertEquals(true, cache.get(5).getValue());
	}

	@Test
	public void rejectsWrongStreamsAndObjects()
	{
		fails(ArgumentNullException.class, () -> new ObjectStreamWriter(null));
		fails(ArgumentException.class, () -> new ObjectStreamWriter(stream("XRef", 0)));
		fails(ArgumentException.class, () -> new ObjectStreamWriter(stream(null, 0)));
		fails(ArgumentException.class, () -> new ObjectStreamWriter(stream("ObjStm", -1)));
		ObjectStreamWriter writer = new ObjectStreamWriter(stream("ObjStm", 0));
		ReferenceValue a = cache.add(new PdfNull());
		writer.addObject(a);
		fails(ArgumentException.class, () -> writer.addObject(a));
		// A reference to object 1 in generation 1 is refused, while cache.getReference(1) below is
		// accepted.
		fails(ArgumentException.class, () -> writer.addObject(new ReferenceValue(cache, 1, 1)));
		fails(ArgumentNullException.class, () -> writer.addObject(null));
		writer.addObject(cache.getReference(1));
		writer.remove(a.getNumber());
		writer.writeObjectStream();
		// With a removed, only object 1 remains, and writing updates N to 1.
		assertEquals(1, writer.size());
		assertEquals(1, ((PdfNumber) writer.getSource().asDictionary().getEntry("N")).intValue());
	}
}
