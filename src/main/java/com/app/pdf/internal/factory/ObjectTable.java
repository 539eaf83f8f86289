package com.app.pdf.internal.factory;

import app.pdf.core.runtime.base.lang.io.AbstractByteStream;
import app.tokenizer.CharStreamParser;
import app.tokenizer.ReadSource;
import com.app.pdf.internal.parse.ContextSource;
import pdf.objects.ObjectParser;
import pdf.objects.PdfContext;
import pdf.objects.PdfReaderContext;

public final class ObjectTable
{
	private ObjectTable()
	{
	}

	public static ReadSource createReadSource(AbstractByteStream stream, boolean closeStream)
	{
		return new CharStreamParser(stream, 0, closeStream);
	}

	public static Object createParser(int type, PdfContext owner, ContextSource source)
	{
		return new ObjectParser(type, owner, source);
	}

	public static PdfReaderContext createContext()
	{
		return new PdfReaderContext();
	}
}
