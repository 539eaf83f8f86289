/*
 * Exposes a ReadSource as a DocumentSource by forwarding each call to the same-named method of the
 * wrapped source. It returns the results unchanged. Position, length, end state and parse state
 * all live in the wrapped source.
 */
package com.app.pdf.internal.parse;

import app.tokenizer.ReadBuffer;
import app.tokenizer.ReadSource;
import app.pdf.engine.document.source.DocumentSource;
import parse.state.ParseStack;
import pdf.objects.PdfContext;

/**
 * The source a parse context reads from, over the underlying read source.
 */
public class ContextSource implements DocumentSource
{
	/**
	 * All the wrapper's behaviour comes from this source, and close closes it too.
	 */
	private final ReadSource source;

	public ContextSource(PdfContext owner, ReadSource source)
	{
		this.source = source;
	}

	@Override
	public boolean isEnd()
	{
		return source.isEnd();
	}

	@Override
	public void seek(long position, int origin)
	{
		// The position and origin are not checked here; their meaning is the wrapped source's.
		source.seek(position, origin);
	}

	@Override
	public long getLength()
	{
		return source.getLength();
	}

	@Override
	public boolean hasMore()
	{
		return source.hasMore();
	}

	@Override
	public void close()
	{
		source.close();
	}

	@Override
	public ParseStack getContext()
	{
		return source.getContext();
	}

	@Override
	public ReadBuffer getState()
	{
		return source.getState();
	}

	@Override
	public long getPosition()
	{
		return source.getPosition();
	}
}
