/*
 * Writes XML text to an AbstractByteStream. create first writes the encoding's preamble bytes
 * straight to the stream, then wraps that stream in an OutputStream adapter that feeds an
 * OutputStreamWriter in the configured charset, and writes the xml declaration if the config asks
 * for one. Formatting and indentation are set from the config at construction. close only flushes,
 * so the byte stream stays open.
 */
package app.pdf.core.runtime.port.system.xml;

import app.pdf.core.runtime.port.system.io.AbstractByteStream;
import geo.layer.engine.internal.ported.system.xml.NodeWriter;

import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * Writes XML text to a byte stream as its SerializerConfig says (XmlWriter.Create).
 */
public class XmlWriter extends NodeWriter
{
	private final SerializerConfig config;

	private XmlWriter(OutputStream out, SerializerConfig config)
	{
		super(new OutputStreamWriter(out, config.encoding.getCharset()));
		this.config = config;
		setFormatting(config.prettyPrint ? 1 : 0);
		setIndentation(config.indentString, config.lineBreak);
	}

	public static XmlWriter create(AbstractByteStream data, SerializerConfig config)
	{
		byte[] preamble = config.encoding.getPreamble();
		// The preamble goes to the stream directly, before the charset writer exists, so it comes
		// ahead of the declaration and is not encoded again.
		data.write(preamble, 0, preamble.length);
		XmlWriter writer = new XmlWriter(new OutputStream()
		{
			@Override
			public void write(int b)
			{
				data.write(new byte[] { (byte) b }, 0, 1);
			}

			@Override
			public void write(byte[] buffer, int offset, int count)
			{
				data.write(buffer, offset, count);
			}
		}, config);
		if (config.xmlDeclaration)
			writer.writeProcessingInstruction("xml", "version=\"1.0\" encoding=\"" + config.encoding.getCharset().name().toLowerCase() + "\"");
		return writer;
	}

	@Override
	public void writeString(String text)
	{
		// Normalizing turns each CRLF, lone CR or lone LF into config.lineBreak; CRLF comes first
		// in the pattern, so it becomes one break rather than two.
		super.writeString(config.normalize ? text.replaceAll("\r\n|\r|\n", config.lineBreak) : text);
	}

	/**
	 * Writes out what is pending; the stream stays open.
	 */
	public void close()
	{
		flush();
	}
}
