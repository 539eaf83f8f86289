/*
 * Wraps raw stream bytes with a decoder and a parameter dictionary, and decodes into an in-memory
 * buffer only when the decoded data is first asked for. initialize checks its inputs, rewrites the
 * Filter and Length entries of the given dictionary to match the decoder and the raw length, then
 * picks the dictionary used at decode time. Raw and decoded reads rewind to position zero and
 * share one lock with initialize and dispose. dispose closes the cached buffers but not the raw
 * data, so a later getDecodedData decodes again.
 */
package app.pdf.stream;

import app.common.factory.PdfObjectFactory;
import app.common.filters.CompositeDecoder;
import app.common.filters.FilterNames;
import app.common.filters.StreamDecoder;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.ArgumentNullException;
import app.common.system.base.io.AbstractByteStream;
import app.common.system.base.io.ByteArrayStream;
import app.common.system.binding.ObjectRef;
import pdf.objects.PdfArray;
import app.pdf.PdfDictionary;

public class BaseStream implements Stream
{
	private AbstractByteStream spareBuffer;
	private AbstractByteStream decodedData;
	private AbstractByteStream rawData;
	private StreamDecoder decoder;
	private PdfDictionary dictionary;
	private long rawLength;
	/**
	 * Private monitor shared by initialize, getDecodedData, dispose and getRawData.
	 */
	private Object lock = new Object();
	/**
	 * When set, it is told through markModified that the stream changed, as the last step of
	 * initialize.
	 */
	ObjectTable listener;

	public final ObjectRef<ObjectTable> decoderRef = new BaseStream$Owner(this);

	public BaseStream(StreamDecoder decoder, PdfDictionary parameters, AbstractByteStream originalData)
	{
		initialize(decoder, parameters, originalData);
	}

	@Override
	public void initialize(StreamDecoder decoder, PdfDictionary parameters, AbstractByteStream originalData)
	{
		synchronized (lock)
		{
			if ( decoder == null )
			{
				throw new ArgumentNullException("decoder");
			}

			if ( originalData == null)
			{
				throw new ArgumentNullException("originalData");
			}

			this.decoder = decoder;
			this.rawData = originalData;
			this.decodedData = null;

			PdfDictionary dict = parameters;

			// Old entries are dropped so both are rebuilt from the current decoder and data.
			dict.remove("Length");
			dict.remove("Filter");

			// filter type 0 needs no Filter entry, type 11 is a composite of several decoders
			if ( !dict.hasKey("Filter") && decoder.getFilterType() != 0 )
			{
				if ( decoder.getFilterType() != 11 )
				{
					// Filter type 0 adds no Filter entry; any other single decoder gets its filter
					// name.
					dict.put("Filter", PdfObjectFactory.createName(FilterNames.getFilterName(decoder.getFilterType())));
				}
				else
				{
					// For type 11 the Filter entry becomes an array with one name per child
					// decoder, in the order getDecoders returns them.
					CompositeDecoder compDecoder =  (CompositeDecoder)decoder;
					PdfArray array = PdfObjectFactory.createArray(dict);

					for ( StreamDecoder idecoder : compDecoder.getDecoders() )
					{
						array.add(PdfObjectFactory.createName(FilterNames.getFilterName(idecoder.getFilterType())));
					}

					dict.put("Filter", array);
				}
			}

			// Length is the raw, still-encoded byte count, e.g. 500 encoded bytes give Length 500
			// whatever the decoded size.
			rawLength = originalData.getLength();

			dict.put("Length", PdfObjectFactory.createInteger(rawLength));

			// Simple parameters are kept as given; non-simple ones must be a dictionary, else
			// ArgumentException, and the stream dictionary reached through their metadata is used
			// instead.
			if ( !parameters.isSimple() )
			{
				if ( !parameters.isDictionary() )
				{
					throw new ArgumentException("parameters");
				}

				this.dictionary = parameters.asMetadata().getStream().getDictionary();
			}
			else
			{
				this.dictionary = parameters;
			}

			if ( this.listener != null )
			{
				listener.markModified();
			}
		}
	}

	@Override
	public AbstractByteStream getDecodedData()
	{
		synchronized (lock)
		{
			// Decodes again when nothing is cached or the cached buffer was closed, for example by
			// dispose or by a caller.
			if ( decodedData == null || !decodedData.isOpen() )
			{
				AbstractByteStream decoded = new ByteArrayStream();
				// getRawData rewinds the raw bytes, so decoding always starts at their first byte.
				decoder.decode(this.getRawData(), decoded, 0, this.dictionary);
				decodedData = decoded;
			}
	
			// All callers get the same buffer object, rewound so each read starts at the
			// beginning.
			decodedData.seek(0, 0);
	
			return decodedData;
		}
	}

	@Override
	public void dispose()
	{
		synchronized (lock)
		{
			// Close failures are swallowed so the second buffer is still closed and both fields
			// are still cleared.
			try
			{
				if ( this.decodedData != null )
				{
					this.decodedData.close();
				}
			}
			catch (Throwable e)
			{
			}

			try
			{
				if ( this.spareBuffer != null )
				{
					this.spareBuffer.close();
				}
			}
			catch (Throwable e)
			{
			}

			decodedData = null;
			spareBuffer = null;
		}
	}

	@Override
	public PdfDictionary getDictionary()
	{
		return dictionary;
	}

	@Override
	public AbstractByteStream getRawData()
	{
		synchronized (lock)
		{
			// Rewinds before returning, so every caller, decode included, reads from the start of
			// the shared raw stream.
			rawData.seek(0, 0);
			return rawData;
		}
	}

	@Override
	public long getRawLength()
	{
		return rawLength;
	}
}
