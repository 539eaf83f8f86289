/*
 * Maps the three encode methods of ParseState onto read and write names. Each default forwards its
 * arguments unchanged, so an implementer supplies only writeWithPosition, write and read.
 */
package com.app.pdf.core.io.codec;

import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import pdf.objects.PdfObject;

/**
 * The encoder contract under its read/write names.
 */
public interface ValueCodec extends pdf.parsing.state.ParseState
{
	void writeWithPosition(Output output, PdfObject o, long[] offset);

	void write(Output output, PdfObject o);

	void read(ReadSource source, PdfObject[] objs);

	@Override
	default void encode(Output target, PdfObject src, long[] offsets)
	{
		writeWithPosition(target, src, offsets);
	}

	@Override
	default void encodeFinal(Output target, PdfObject src)
	{
		write(target, src);
	}

	@Override
	default void encodeFrom(ReadSource source, PdfObject[] targetPtr)
	{
		read(source, targetPtr);
	}
}
