/*
 * Keeps released PdfReaderContext instances on one static stack. acquire pops the most recently
 * released one, or makes a new one when the stack is empty, and release pushes a context back.
 * Both methods are static synchronized, so they lock on the class and one thread at a time touches
 * the deque.
 */
package app.media.core.graphics.internal.common.loading;

import java.util.ArrayDeque;

/**
 * A pool of PdfReaderContext instances shared by all threads.
 */
public final class ReaderContextPool
{
	private static final ArrayDeque<PdfReaderContext> FREE = new ArrayDeque<PdfReaderContext>();

	private ReaderContextPool()
	{
	}

	public static synchronized PdfReaderContext acquire()
	{
		// poll returns null on an empty deque, which triggers the new instance below.
		PdfReaderContext context = FREE.poll();
		return context != null ? context : new PdfReaderContext();
	}

	public static synchronized void release(PdfReaderContext context)
	{
		FREE.push(context);
	}
}
