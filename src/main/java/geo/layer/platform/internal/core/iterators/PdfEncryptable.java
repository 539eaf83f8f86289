/*
 * Adapts an element buffer to Cursor: the cursor asks for the live count at each step and reads
 * each element by its index through readElement, in either direction.
 */
package geo.layer.platform.internal.core.iterators;

import geo.layer.platform.internal.core.buffers.PdfReaderContext;
import geo.layer.platform.lists.Cursor;

/**
 * Iterates the elements of an element buffer.
 */
public class PdfEncryptable<T> extends Cursor<T>
{
	private final PdfReaderContext<T> buffer;

	public PdfEncryptable(PdfReaderContext<T> buffer, boolean forward)
	{
		super(forward);
		this.buffer = buffer;
	}

	@Override
	protected int count()
	{
		return buffer.count();
	}

	@Override
	protected T read(int index)
	{
		return buffer.readElement(index);
	}
}
