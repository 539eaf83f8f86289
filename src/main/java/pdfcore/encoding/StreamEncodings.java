package pdfcore.encoding;

import geo.layer.core.port.net.system.ArgumentException;

public class StreamEncodings
{
	/**
	 * The encoding of the code: 0 stores the data as given.
	 */
	public static StreamEncoding of(int code)
	{
		if (code != 0)
			throw new ArgumentException("Unknown stream encoding " + code);
		return new StreamEncoding();
	}
}
