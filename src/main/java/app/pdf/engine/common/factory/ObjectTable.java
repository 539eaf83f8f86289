/*
 * Static factory for the PDF object family. createObject maps an integer type code to a new object
 * bound to the given context, and the other methods supply an encoder, outputs backed by a stream
 * and a token source. StreamOutput writes at the wrapped stream's position and remembers the last
 * byte it wrote. Its leaveOpen flag decides whether close closes the stream or only flushes it.
 */
package app.pdf.engine.common.factory;

import app.pdf.core.runtime.base.lang.io.AbstractByteStream;
import app.pdf.engine.document.io.codec.Encoder;
import app.tokenizer.Output;
import app.tokenizer.ReadBuffer;
import app.tokenizer.ReadSource;
import geo.layer.engine.core.common.io.ByteArrayStream;
import lib.docs.core.pdf.io.streams.TokenReader;
import parse.state.LineWriter;
import parse.state.ParseStack;
import parse.state.ParseStackImpl;
import pdf.objects.ArrayValue;
import pdf.objects.BasePdfObject;
import pdf.objects.BooleanValue;
import pdf.objects.DictionaryValue;
import pdf.objects.HeaderValue;
import pdf.objects.NameValue;
import pdf.objects.ReferenceValue;
import pdf.objects.DoubleValue;
import pdf.objects.PdfContext;
import pdf.objects.PdfNull;
import pdf.objects.PdfObject;
import pdf.objects.PdfString2;

/**
 * Makes the objects, encoders, outputs and sources of the PDF object family.
 */
public final class ObjectTable
{
	private ObjectTable()
	{
	}

	/**
	 * A new object of the given ObjectType code (1 null, 2 string, 3 name, 5 boolean, 6 array, 7 dictionary, 8 reference, 10 number, 12 header)
	 * sharing the delegate.
	 */
	public static PdfObject createObject(int code, PdfContext delegate)
	{
		BasePdfObject result;
		// Codes that are not listed, such as 4, 9 or 11, reach the default and throw
		// IllegalArgumentException; the order of the cases has no effect.
		switch (code)
		{
			case 1:
				result = new PdfNull();
				break;
			case 2:
				result = new PdfString2(delegate);
				break;
			case 10:
				result = new DoubleValue();
				break;
			case 3:
				result = new NameValue();
				break;
			case 5:
				result = new BooleanValue();
				break;
			case 6:
				result = new ArrayValue();
				break;
			case 7:
				result = new DictionaryValue();
				break;
			case 8:
				result = new ReferenceValue();
				break;
			case 12:
				result = new HeaderValue();
				break;
			default:
				throw new IllegalArgumentException("object type " + code);
		}
		// Every object made here gets the delegate, the null object included; the string case also
		// receives it through its constructor.
		result.setDelegate(delegate);
		return result;
	}

	public static PdfObject newNullObject()
	{
		// Unlike createObject(1, ...), this null object is never given a delegate.
		return new PdfNull();
	}

	public static Encoder newEncoder()
	{
		return new ObjectEncoder();
	}

	public static Output newOutput(ByteArrayStream stream)
	{
		return new StreamOutput(stream, false);
	}

	/**
	 * An output whose close leaves the stream open, for a stream its caller goes on using.
	 */
	public static Output newOutputLeavingOpen(ByteArrayStream stream)
	{
		return new StreamOutput(stream, true);
	}

	public static ReadSource newSource(ByteArrayStream stream)
	{
		return new TokenReader(new AbstractByteStream(stream.toByteArray()), 0, true);
	}

	/** The line writer under the codec encoder name. */
	private static final class ObjectEncoder extends LineWriter implements Encoder
	{
	}

	/** Writes at the stream's position; currentByte is the last byte written, 0 before any. */
	private static final class StreamOutput implements Output
	{
		private final ByteArrayStream stream;
		private final boolean leaveOpen;
		private final ParseStack context = new ParseStackImpl();
		/**
		 * The last byte passed to write; it stays 0 until the first write that is not empty, and
		 * currentByte reports it.
		 */
		private byte last;

		StreamOutput(ByteArrayStream stream, boolean leaveOpen)
		{
			this.stream = stream;
			this.leaveOpen = leaveOpen;
		}

		@Override
		public void write(byte[] data, int offset, int length)
		{
			// Empty writes are skipped, so last keeps its value; for offset 2 and length 3, last
			// becomes data[4].
			if (length > 0)
			{
				stream.write(data, offset, length);
				last = data[offset + length - 1];
			}
		}

		@Override
		public void write(byte[] data)
		{
			write(data, 0, data.length);
		}

		@Override
		public void writeByte(byte b)
		{
			write(new byte[] { b });
		}

		@Override
		public void writeText(String text)
		{
			// ISO-8859-1 maps each char up to U+00FF to one byte; any other char becomes the
			// charset's replacement byte '?'.
			write(text.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
		}

		@Override
		public void writeChar(char c)
		{
			// The cast keeps only the low 8 bits, so 'é' (U+00E9) becomes 0xE9 and U+0141 becomes
			// 0x41.
			writeByte((byte) c);
		}

		@Override
		public byte currentByte()
		{
			return last;
		}

		@Override
		public ParseStack getContext()
		{
			return context;
		}

		@Override
		public ReadBuffer getState()
		{
			return null; // a writer has no read buffer
		}

		@Override
		public boolean isEnd()
		{
			// A position at or past the length counts as the end.
			return !hasMore();
		}

		@Override
		public boolean hasMore()
		{
			return stream.getPosition() < stream.getLength();
		}

		@Override
		public void seek(long position, int origin)
		{
			stream.transform(position, origin);
		}

		@Override
		public long getLength()
		{
			return stream.getLength();
		}

		@Override
		public long getPosition()
		{
			return stream.getPosition();
		}

		@Override
		public void close()
		{
			// With leaveOpen the caller goes on using the stream, so close only flushes it;
			// otherwise close releases the stream.
			if (leaveOpen)
				stream.flush();
			else
				stream.close();
		}

		@Override
		public void dispose()
		{
			// dispose only flushes, even when leaveOpen is false; close is the only call here that
			// closes the stream.
			stream.flush();
		}
	}
}
