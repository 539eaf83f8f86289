package platform.lang.system.io;

import app.pdf.engine.common.factory.ObjectTable;
import app.pdf.engine.document.source.DocumentSource;
import app.tokenizer.ReadBuffer;
import geo.layer.engine.core.common.io.ByteArrayStream;
import parse.state.ParseStack;
import parse.state.ParseStackImpl;

/**
 * The memory stream a document is read from and saved to; it is also the document's source.
 */
public abstract class AbstractByteStream extends ByteArrayStream implements DocumentSource
{
	private final ParseStack context = new ParseStackImpl();

	@Override
	public boolean isEnd()
	{
		return getPosition() >= getLength();
	}

	@Override
	public void seek(long position, int origin)
	{
		transform(position, origin);
	}

	@Override
	public boolean hasMore()
	{
		return !isEnd();
	}

	@Override
	public ParseStack getContext()
	{
		return context;
	}

	/**
	 * A token reader over the bytes the stream holds now.
	 */
	@Override
	public ReadBuffer getState()
	{
		return ObjectTable.newSource(this).getState();
	}
}
