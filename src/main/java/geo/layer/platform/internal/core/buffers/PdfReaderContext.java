package geo.layer.platform.internal.core.buffers;

import geo.layer.platform.internal.core.context.ExecutionContext;

/**
 * A buffer of T elements, each starting at the given default value.
 */
public class PdfReaderContext<T> extends ObjectTable
{
	public PdfReaderContext(int size, ExecutionContext context, Class<T> type, T defaultValue)
	{
		super(size, context, type);
		if (defaultValue != null)
			for (int i = 0; i < size; i++)
				write(i, defaultValue);
	}

	@SuppressWarnings("unchecked")
	public final T readElement(int index)
	{
		return (T) read(index);
	}

	public final void writeElement(int index, T value)
	{
		write(index, value);
	}
}
