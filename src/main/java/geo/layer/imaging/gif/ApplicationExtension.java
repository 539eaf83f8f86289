package geo.layer.imaging.gif;

import geo.layer.core.imaging.loading.Visitor;
import geo.layer.imaging.core.streams.ByteSource;
import java.nio.charset.StandardCharsets;

/**
 * The GIF89a application extension, such as NETSCAPE2.0 (loop count) or XMP Data.
 */
public final class ApplicationExtension implements Visitor
{
	private String applicationIdentifier = "";
	private byte[] authenticationCode = new byte[3];
	private byte[] applicationData = new byte[0];

	public String getApplicationIdentifier()
	{
		return applicationIdentifier;
	}

	public void setApplicationIdentifier(String value)
	{
		applicationIdentifier = value;
	}

	public byte[] getAuthenticationCode()
	{
		return authenticationCode;
	}

	public void setAuthenticationCode(byte[] value)
	{
		authenticationCode = value;
	}

	/**
	 * The data after the identifier and code. For XMP it is the packet as stored, sub-block length
	 * bytes and the 257-byte magic trailer included; for others, the joined sub-block contents.
	 */
	public byte[] getApplicationData()
	{
		return applicationData;
	}

	public void setApplicationData(byte[] value)
	{
		applicationData = value;
	}

	/**
	 * Whether this block carries XMP, whose data is stored raw rather than in sub-blocks.
	 */
	public boolean isXmp()
	{
		return "XMP Data".equals(applicationIdentifier) && authenticationCode != null && authenticationCode.length == 3
			&& authenticationCode[0] == 'X' && authenticationCode[1] == 'M' && authenticationCode[2] == 'P';
	}

	@Override
	public void accept(ByteSource target)
	{
		byte[] header = new byte[14];
		header[0] = 0x21;
		header[1] = (byte) 0xFF;
		header[2] = 11;
		// The identifier takes 8 bytes, space padded; the code takes 3.
		byte[] id = applicationIdentifier.getBytes(StandardCharsets.US_ASCII);
		for (int i = 0; i < 8; i++)
			header[3 + i] = i < id.length ? id[i] : (byte) ' ';
		for (int i = 0; i < 3 && i < authenticationCode.length; i++)
			header[11 + i] = authenticationCode[i];
		target.write(header, 0, header.length);
		if (isXmp())
		{
			// Raw packet, then the trailer 0x01, 0xFF down to 0x00 that lets sub-block readers
			// skip the packet and land on the terminator.
			target.write(applicationData, 0, applicationData.length);
			byte[] trailer = new byte[258];
			trailer[0] = 1;
			for (int i = 1; i < 257; i++)
				trailer[i] = (byte) (256 - i);
			target.write(trailer, 0, trailer.length);
			return;
		}
		byte[] chunk = new byte[256];
		for (int offset = 0; offset < applicationData.length; offset += 255)
		{
			int size = Math.min(255, applicationData.length - offset);
			chunk[0] = (byte) size;
			System.arraycopy(applicationData, offset, chunk, 1, size);
			target.write(chunk, 0, size + 1);
		}
		target.write(new byte[1], 0, 1);
	}
}
