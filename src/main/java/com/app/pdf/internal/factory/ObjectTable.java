/*
 * Static factories for the parsing pieces. They build a CharStreamParser read source over a byte
 * stream, an ObjectParser, a PdfReaderContext, a DoubleValue number and an ObjectCodec. Each call
 * makes a new object and nothing is cached or shared between calls. The class has only a private
 * constructor, so its members are reached statically.
 */
package com.app.pdf.internal.factory;

import app.pdf.core.runtime.base.lang.io.AbstractByteStream;
import app.tokenizer.CharStreamParser;
import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import com.app.pdf.core.io.codec.ValueCodec;
import com.app.pdf.internal.parse.ContextSource;
import parse.state.LineWriter;
import pdf.objects.DoubleValue;
import pdf.objects.ObjectParser;
import pdf.objects.PdfContext;
import pdf.objects.PdfObject;
import pdf.objects.PdfReaderContext;

public final class ObjectTable
{
	private ObjectTable()
	{
	}

	public static ReadSource createReadSource(AbstractByteStream stream, boolean closeStream)
	{
		// closeStream goes to the parser unchanged, along with the fixed 0.
		return new CharStreamParser(stream, 0, closeStream);
	}

	/**
	 * The result is typed Object, so callers cast it to the parser type they expect.
	 */
	public static Object createParser(int type, PdfContext owner, ContextSource source)
	{
		return new ObjectParser(type, owner, source);
	}

	public static PdfReaderContext createContext()
	{
		return new PdfReaderContext();
	}

	public static PdfObject createNumber(double value)
	{
		return new DoubleValue(value);
	}

	/**
	 * A codec that reads and writes each object with its own encoder.
	 */
	public static ValueCodec getCodec()
	{
		// Each call returns a new ObjectCodec.
		return new ObjectCodec();
	}

	/**
	 * Writes each object with its own encoder.
	 */
	public static class ObjectCodec extends LineWriter implements ValueCodec
	{
		/**
		 * Each of the three methods passes its arguments unchanged to the encode method with the
		 * same role.
		 */
		@Override
		public void writeWithPosition(Output output, PdfObject o, long[] offset)
		{
			encode(output, o, offset);
		}

		@Override
		public void write(Output output, PdfObject o)
		{
			encodeFinal(output, o);
		}

		@Override
		public void read(ReadSource source, PdfObject[] objs)
		{
			encodeFrom(source, objs);
		}
	}
}
