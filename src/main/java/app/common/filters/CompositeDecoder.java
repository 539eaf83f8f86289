/*
 * Chains decoders: each one decodes the whole output of the one before, buffered in a fresh
 * in-memory stream, and the last buffer is copied to the target.
 */
package app.common.filters;

import app.common.system.base.io.AbstractByteStream;
import app.common.system.base.io.ByteArrayStream;
import app.pdf.PdfDictionary;

import java.util.Arrays;
import java.util.List;

/**
 * Type 11: several filters applied in order, each to the output of the one before.
 */
public class CompositeDecoder extends StreamDecoder
{
	private final List<StreamDecoder> decoders;

	public CompositeDecoder(StreamDecoder... decoders)
	{
		// The clone keeps later changes to the caller's array out of the list, and the list has a
		// fixed size.
		this.decoders = Arrays.asList(decoders.clone());
	}

	@Override
	public int getFilterType()
	{
		return 11;
	}

	public List<StreamDecoder> getDecoders()
	{
		return decoders;
	}

	@Override
	public void decode(AbstractByteStream source, AbstractByteStream target, int offset, PdfDictionary parameters)
	{
		AbstractByteStream data = source;
		for (StreamDecoder decoder : decoders)
		{
			ByteArrayStream next = new ByteArrayStream();
			decoder.decode(data, next, offset, parameters);
			data = next;
			// The offset applies only to the original source; each buffer is read from its start.
			offset = 0;
		}
		// With no decoders, data is still the source and offset is unchanged, so the bytes are
		// copied as the base filter does.
		byte[] result = readFrom(data, offset);
		target.write(result, 0, result.length);
	}
}
