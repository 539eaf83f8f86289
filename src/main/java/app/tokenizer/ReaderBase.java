package app.tokenizer;

import parse.state.ParseState;
import pdf.lib.core.util.common.base.Disposable;

/**
 * One link of a token reader chain: it recognises the tokens of one parse state and hands
 * anything else to the next reader. code holds the bytes peeked for matching, null before the
 * first peek and after dispose.
 */
abstract class ReaderBase implements Disposable
{
	protected byte[] code;
	private final ParseState state;
	private ReaderBase next;

	protected ReaderBase(ParseState state)
	{
		this.state = state;
	}

	/**
	 * The code of the token read, 0 when no reader matches.
	 */
	public abstract int readToken();

	protected final ParseState currentState()
	{
		return state;
	}

	/**
	 * No bytes are buffered.
	 */
	protected final boolean isEnd()
	{
		return code == null || code.length == 0;
	}

	protected final byte[] getBuffer()
	{
		return code;
	}

	protected final void setBuffer(byte[] buffer)
	{
		code = buffer;
	}

	public final ReaderBase nextReader()
	{
		return next;
	}

	@Override
	public void dispose()
	{
		code = null;
	}
}
