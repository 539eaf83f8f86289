package geo.layer.core.imaging.internal.common.io;

import geo.layer.core.imaging.emf.EmfRenderer;
import geo.layer.core.imaging.emf.RecordCollection;
import geo.layer.core.imaging.records.EmfElement;
import geo.layer.core.runtime.drawing.OffsetStream;

/**
 * Writes an EMF image's records to a stream.
 */
public class PdfReaderContext
{
	private final OffsetStream output;

	public PdfReaderContext(OffsetStream output)
	{
		this.output = output;
	}

	/**
	 * Writes the records in order; the header's total size (nBytes) and record count (nRecords)
	 * are set to the records written, as inserted records change both.
	 */
	public void readInto(EmfRenderer image)
	{
		image.commitPosition();
		RecordCollection records = image.getListener();
		int total = 0;
		for (int i = 0; i < records.size(); i++)
			total += ((EmfElement) records.get(i)).getBytes().length;
		for (int i = 0; i < records.size(); i++)
		{
			byte[] bytes = ((EmfElement) records.get(i)).getBytes();
			if (i == 0)
			{
				bytes = bytes.clone();
				for (int k = 0; k < 4; k++)
				{
					bytes[48 + k] = (byte) (total >> (8 * k));
					bytes[52 + k] = (byte) (records.size() >> (8 * k));
				}
			}
			output.write(bytes, 0, bytes.length);
		}
		output.flush();
	}
}
