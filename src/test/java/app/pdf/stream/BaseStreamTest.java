/*
 * Tests BaseStream, which pairs a decoder with a stream dictionary and raw bytes. Setting them up
 * rewrites the dictionary's Filter and Length entries from the decoder and the data.
 * getDecodedData runs the raw bytes through the decoder and keeps the result until dispose or the
 * next initialize. Also checks that a StreamValue writes and reads back as a PDF stream object,
 * and which bad decoders and data are rejected with which exceptions.
 */
package app.pdf.stream;

import static org.junit.Assert.*;

import app.common.factory.PdfObjectFactory;
import app.common.filters.AsciiHexDecoder;
import app.common.filters.CompositeDecoder;
import app.common.filters.FlateDecoder;
import app.common.filters.StreamDecoder;
import app.common.system.base.io.AbstractByteStream;
import app.common.system.base.io.ByteArrayStream;
import app.pdf.DictionaryValue;
import app.pdf.StreamValue;
import app.pdf.core.exceptions.InvalidFormatException;
import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.core.port.net.system.ArgumentOutOfRangeException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.Deflater;
import org.junit.Test;
import pdf.objects.PdfObject;

/**
 * A PDF stream object, its dictionary rebuilt from the decoder and data, its data decoded
 * through /Filter.
 */
public class BaseStreamTest
{
	private static ByteArrayStream data(String s)
	{
		// ISO-8859-1 maps each byte to one char and back, so binary data survives the round trip
		// through a String.
		return new ByteArrayStream(s.getBytes(StandardCharsets.ISO_8859_1));
	}

	private static String text(PdfObject o)
	{
		return new String(((geo.layer.engine.core.common.io.ByteArrayStream) o.toByteStream()).toByteArray(), StandardCharsets.ISO_8859_1);
	}

	private static String decoded(BaseStream s)
	{
		AbstractByteStream d = s.getDecodedData();
		// Reads the whole stream in one call, which relies on it being at position 0, as the test
		// below checks.
		byte[] b = new byte[(int) d.getLength()];
		d.read(b, 0, b.length);
		return new String(b, StandardCharsets.ISO_8859_1);
	}

	private static byte[] deflate(String s)
	{
		Deflater z = new Deflater();
		z.setInput(s.getBytes(StandardCharsets.ISO_8859_1));
		z.finish();
		// A 100-byte buffer is enough for the short test strings. deflate returns how many bytes
		// it wrote, and the copy is trimmed to that count.
		byte[] out = new byte[100];
		return Arrays.copyOf(out, z.deflate(out));
	}

	@Test
	public void flateStreamRebuildsItsDictionaryAndDecodes()
	{
		DictionaryValue dict = new DictionaryValue();
		dict.put("Type", PdfObjectFactory.createName("X"));
		// The Filter value LZWDecode and the Length of 99 are both overwritten from the decoder
		// and the raw data length, while Type is kept.
		dict.put("Filter", PdfObjectFactory.createName("LZWDecode"));
		dict.put("Length", PdfObjectFactory.createInteger(99));
		byte[] raw = deflate("Hello, stream");
		BaseStream s = new BaseStream(new FlateDecoder(), dict, new ByteArrayStream(raw));
		int[] told = { 0 };
		// By the second initialize below the callback has run once, after the dispose.
		s.decoderRef.set(() -> told[0]++);
		assertEquals("<< /Type /X /Filter /FlateDecode /Length " + raw.length + " >>", text(s.getDictionary()));
		assertEquals("Hello, stream", decoded(s));
		AbstractByteStream first = s.getDecodedData();
		// Decoded data is cached: a second call returns the same stream, still at position 0.
		// dispose drops it, so the next call decodes again.
		assertSame(first, s.getDecodedData());
		assertEquals(0, first.getPosition());
		s.dispose();
		assertNotSame(first, s.getDecodedData());

		// composite: the Filter array in decoder order, each decoder fed the one before
		StringBuilder hex = new StringBuilder();
		for (byte b : raw)
			hex.append(String.format("%02x ", b & 0xFF));
		// Each byte becomes two hex digits and a space, and '>' ends the data.
		s.initialize(new CompositeDecoder(new AsciiHexDecoder(), new FlateDecoder()), dict, data(hex + ">"));
		assertEquals(1, told[0]);
		// Length counts the hex text plus the '>' byte, which is the raw length, not the decoded
		// one.
		assertEquals("<< /Type /X /Filter [/ASCIIHexDecode /FlateDecode] /Length " + (hex.length() + 1) + " >>", text(dict));
		assertEquals("Hello, stream", decoded(s));
		// The resolved dictionary writes exactly the same text.
		assertEquals(text(dict), text(dict.resolve()));

		// no filter: no Filter entry; an empty stream decodes to nothing
		s.initialize(new StreamDecoder(), dict, new ByteArrayStream());
		// A plain StreamDecoder removes the Filter entry, and Length becomes 0 for the empty data.
		assertEquals("<< /Type /X /Length 0 >>", text(dict));
		assertEquals("", decoded(s));
		s.initialize(new FlateDecoder(), dict, new ByteArrayStream(deflate("")));
		assertEquals("", decoded(s));
	}

	@Test
	public void streamObjectIsWrittenAndReadBack()
	{
		DictionaryValue dict = new DictionaryValue();
		StreamValue object = new StreamValue(new BaseStream(new AsciiHexDecoder(), dict, data("4869>")));
		// The object is written as its dictionary, then the raw bytes between the stream and
		// endstream lines. Hex 4869 decodes to "Hi".
		assertEquals("<< /Filter /ASCIIHexDecode /Length 5 >>\nstream\n4869>\nendstream", text(object));
		StreamValue read = (StreamValue) object.resolve();
		assertEquals("Hi", decoded((BaseStream) read.getStream()));
		assertEquals(text(object), text(read));

		// a stream object as parameters: the edits go to its entries, its stream's dictionary is kept
		BaseStream s = new BaseStream(new FlateDecoder(), object, data("xyz"));
		assertSame(dict, s.getDictionary());
		assertEquals("<< /Filter /FlateDecode /Length 3 >>", text(dict));

		pdf.objects.PdfArray array = PdfObjectFactory.createArray(dict);
		array.addAll(new pdf.objects.DoubleValue(0.1), PdfObjectFactory.createName("A b"));
		// Doubles print without trailing zeros, and a space in a name is written as #20.
		assertEquals("[0.1 /A#20b]", text(array));

		// a filter with no decoder cannot be read back
		StreamValue lzw = new StreamValue(new BaseStream(new StreamDecoder()
		{
			@Override
			public int getFilterType()
			{
				// Filter type 3 is written as /LZWDecode, and reading that object back fails.
				return 3;
			}
		}, new DictionaryValue(), data("")));
		try
		{
			lzw.resolve();
			fail();
		}
		catch (InvalidFormatException e)
		{
			assertEquals("Unsupported filter /LZWDecode", e.getMessage());
		}
	}

	private static void fails(Class<?> type, StreamDecoder decoder, ByteArrayStream data)
	{
		try
		{
			// Passes only when decoding throws exactly the expected class, since getClass is
			// compared and a subclass does not match.
			decoded(new BaseStream(decoder, new DictionaryValue(), data));
			fail("no " + type.getSimpleName());
		}
		catch (RuntimeException e)
		{
			assertEquals(type, e.getClass());
		}
	}

	@Test
	public void badInputIsRejected()
	{
		fails(ArgumentNullException.class, null, data(""));
		fails(ArgumentNullException.class, new FlateDecoder(), null);
		// Data that is not zlib, zlib with its last 4 bytes cut off, and a non-hex digit all give
		// InvalidFormatException.
		fails(InvalidFormatException.class, new FlateDecoder(), data("not zlib"));
		byte[] cut = deflate("truncated data here");
		fails(InvalidFormatException.class, new FlateDecoder(), new ByteArrayStream(Arrays.copyOf(cut, cut.length - 4)));
		fails(InvalidFormatException.class, new AsciiHexDecoder(), data("4G>"));
		// a failed decode is not kept: reading again fails again
		BaseStream bad = new BaseStream(new AsciiHexDecoder(), new DictionaryValue(), data("414G>"));
		for (int i = 0; i < 2; i++)
			try
			{
				decoded(bad);
				fail();
			}
			catch (InvalidFormatException expected)
			{
			}
		// a filter type with no name
		fails(ArgumentOutOfRangeException.class, new StreamDecoder()
		{
			@Override
			public int getFilterType()
			{
				// Filter type 12 has no name, which gives ArgumentOutOfRangeException.
				return 12;
			}
		}, data(""));
		// an odd last digit is followed by 0; white space and what follows '>' are skipped
		BaseStream s = new BaseStream(new AsciiHexDecoder(), new DictionaryValue(), data("41 4 > 42"));
		// 41 gives 'A', the lone 4 is padded to 40, which is '@', and the 42 after '>' is ignored.
		assertEquals("A@", decoded(s));
	}
}
