/*
 * Inflates zlib data from the source's offset to its end with the JDK Inflater, writing each chunk
 * of up to 4096 bytes to the target as it is produced.
 */
package app.common.filters;

import app.common.system.base.io.AbstractByteStream;
import app.pdf.PdfDictionary;
import app.pdf.core.exceptions.InvalidFormatException;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * FlateDecode: zlib data.
 */
public class FlateDecoder extends StreamDecoder
{
	@Override
	public int getFilterType()
	{
		return 4;
	}

	@Override
	public void decode(AbstractByteStream source, AbstractByteStream target, int offset, PdfDictionary parameters)
	{
		Inflater inflater = new Inflater();
		inflater.setInput(readFrom(source, offset));
		byte[] buffer = new byte[4096];
		try
		{
			while (!inflater.finished())
			{
				int n = inflater.inflate(buffer);
				// No output while not finished and waiting for input or a dictionary means the
				// data ran out; without this check the loop would never end.
				if (n == 0 && !inflater.finished() && (inflater.needsInput() || inflater.needsDictionary()))
					throw new InvalidFormatException("FlateDecode data ends early");
				target.write(buffer, 0, n);
			}
		}
		catch (DataFormatException e)
		{
			// Corrupt data is reported as the PDF format exception instead of the checked zip
			// exception.
			throw new InvalidFormatException("Bad FlateDecode data: " + e.getMessage());
		}
		finally
		{
			// Frees the inflater's native memory on every path, including a throw.
			inflater.end();
		}
	}
}
