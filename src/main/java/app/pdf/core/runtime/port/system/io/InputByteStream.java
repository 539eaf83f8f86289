package app.pdf.core.runtime.port.system.io;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads the text of a byte stream (StreamReader) in UTF-8, or in the encoding its byte order
 * mark names when asked to look for one. The stream stays open.
 */
public class InputByteStream extends ByteStream
{
	public InputByteStream(AbstractByteStream data, boolean detectEncoding)
	{
		super(new StringReader(text(data, detectEncoding)));
	}

	private static String text(AbstractByteStream data, boolean detectEncoding)
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = data.read(buffer, 0, buffer.length)) > 0; )
			bytes.write(buffer, 0, n);
		byte[] b = bytes.toByteArray();
		Charset charset = StandardCharsets.UTF_8;
		int skip = b.length >= 3 && (b[0] & 0xFF) == 0xEF && (b[1] & 0xFF) == 0xBB && (b[2] & 0xFF) == 0xBF ? 3 : 0;
		if (detectEncoding && b.length >= 2 && ((b[0] & 0xFF) == 0xFE && (b[1] & 0xFF) == 0xFF || (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xFE))
			charset = StandardCharsets.UTF_16;
		return charset == StandardCharsets.UTF_16 ? new String(b, charset) : new String(b, detectEncoding ? skip : 0, b.length - (detectEncoding ? skip : 0), charset);
	}
}
